/*
 * Success callback for ResetPasswordAction that finishes the activity hosting the reset page once
 * the 500 ms success delay has passed.
 */
package com.dorvanex.app.account;

import rx.functions.Action1;

class ResetSuccessAction implements Action1<Void> {

    final ResetPasswordAction resetAction;

    ResetSuccessAction(ResetPasswordAction resetAction) {
        this.resetAction = resetAction;
    }


    @Override
    public void call(Void o) {
        resetAction.owner.getView().getActivity().finish();
    }
}
