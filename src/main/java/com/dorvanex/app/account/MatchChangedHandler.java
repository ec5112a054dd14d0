/*
 * Stores each match event received on the reset page's bus tag in owner.matchFlags, then
 * recomputes the submit button state.
 */
package com.dorvanex.app.account;

import com.dorvanex.app.event.EditTextExpressionMatchEvent;

import rx.functions.Action1;

class MatchChangedHandler implements Action1<EditTextExpressionMatchEvent> {
    final ResetPasswordViewModel owner;


    MatchChangedHandler(ResetPasswordViewModel owner) {
        this.owner = owner;
    }


    @Override
    public void call(EditTextExpressionMatchEvent event) {
        // event.flag indexes the four-slot array, so a value outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        owner.matchFlags[event.flag] = event.matched ? 1 : 0;
        owner.refreshSubmitState();
    }
}
