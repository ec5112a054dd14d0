/*
 * Click action for the verify page's next-step button that calls owner.verifyPhone().
 */
package com.dorvanex.app.account;

import rx.functions.Action0;

class VerifyPhoneAction implements Action0 {
    final VerifyPhoneViewModel owner;

    VerifyPhoneAction(VerifyPhoneViewModel owner) {
        this.owner = owner;
    }


    @Override
    public void call() {
        owner.verifyPhone();
    }
}
