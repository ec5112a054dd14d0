/*
 * Wraps disableButton as an Action0; bindStateCallbacks installs it as the match listener, so text
 * that passes the validator disables the button.
 */
package com.dorvanex.app.view.widget;

import rx.functions.Action0;

class ClearStateCallback implements Action0 {
    final SmartEditTextViewModel owner;

    ClearStateCallback(SmartEditTextViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.disableButton();
    }
}
