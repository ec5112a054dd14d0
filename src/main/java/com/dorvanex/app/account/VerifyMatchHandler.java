/*
 * Mirrors each match event from the verify page's phone field onto the next-step button. A match
 * enables the button with the red shape; no match disables it with the gray shape.
 */
package com.dorvanex.app.account;

import com.dorvanex.app.R;
import com.dorvanex.app.event.EditTextExpressionMatchEvent;

import rx.functions.Action1;

class VerifyMatchHandler implements Action1<EditTextExpressionMatchEvent> {
    final VerifyPhoneViewModel owner;
    final ButtonViewModel nextButton;

    VerifyMatchHandler(VerifyPhoneViewModel owner, ButtonViewModel nextButton) {
        this.owner = owner;
        this.nextButton = nextButton;
    }


    @Override
    public void call(EditTextExpressionMatchEvent event) {
        // Enabled state and icon are set together, so a disabled button never shows red.
        nextButton.setEnabled(event.matched);
        nextButton.setIcon(event.matched ? R.drawable.shape_button_corner_red
                : R.drawable.shape_button_corner_gray);
    }
}
