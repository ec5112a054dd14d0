/*
 * Wraps enableButton as an Action0; bindStateCallbacks installs it as the mismatch listener.
 */
package com.dorvanex.app.view.widget;

import rx.functions.Action0;

class SetStateCallback implements Action0 {
    final SmartEditTextViewModel owner;

    SetStateCallback(SmartEditTextViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call() {
        owner.enableButton();
    }
}
