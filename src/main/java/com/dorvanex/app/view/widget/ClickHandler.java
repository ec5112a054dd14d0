/*
 * Forwards clicks on the bound button to the builder's onClickAction; a click does nothing when no
 * action was configured.
 */
package com.dorvanex.app.view.widget;

import android.view.View;

class ClickHandler implements View.OnClickListener {
    final SmartEditTextViewModel owner;

    ClickHandler(SmartEditTextViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.builder.onClickAction != null) {
            owner.builder.onClickAction.call();
        }
    }
}
