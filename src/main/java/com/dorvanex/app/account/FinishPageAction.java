/*
 * Action that finishes the activity hosting the given ResetPasswordViewModel. The reset page sets
 * it as the phone field's click action.
 */
package com.dorvanex.app.account;

import rx.functions.Action0;

class FinishPageAction implements Action0 {

    final ResetPasswordViewModel owner;

    FinishPageAction(ResetPasswordViewModel owner) {
        this.owner = owner;
    }


    @Override
    public void call() {
        owner.getView().getActivity().finish();
    }
}
