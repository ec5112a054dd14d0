/*
 * Submits the reset request through SessionManager.withLogin, using the phone, new password and
 * code read from the reset page's fields at click time. owner.type chooses the texts: 1 shows the
 * reset strings and any other value shows the change strings, both while loading and on success.
 * The success text stays up for 500 ms, then ResetSuccessAction finishes the page. Errors are
 * printed under the class name plus "_resetPassword".
 */
package com.dorvanex.app.account;

import com.dorvanex.app.R;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.SessionManager;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

class ResetPasswordAction implements Action0 {

    final ResetPasswordViewModel owner;

    ResetPasswordAction(ResetPasswordViewModel owner) {
        this.owner = owner;
    }


    @Override
    public void call() {
        // For example, type 2 shows change_ing and then change_success. The second observeOn is
        // needed because delay emits on RxJava's computation scheduler, and ResetSuccessAction
        // finishes an activity.
        SessionManager.getInstance()
                .withLogin(owner.userApi.resetPassword(owner.phoneField.getText(), owner.passwordField.getText(), owner.codeField.getText()))
                .compose(new ErrorHandlingTransformer<>())
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(owner.getContext(), owner.getContext()
                        .getString(owner.type == 1 ? R.string.reset_ing : R.string.change_ing)))
                .compose(RxVMLifecycle.bindViewModel(owner))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(RxLoadingHelper.showLoadingAction1(owner.getContext(),
                        owner.getContext().getString(owner.type == 1 ? R.string.reset_success_please_login : R.string.change_success)))
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .subscribe(new ResetSuccessAction(this),
                        RxActions.printThrowable(owner.getClass().getSimpleName() + "_resetPassword"));
    }
}
