/*
 * Requests a verification code for the reset page's phone number, then starts the code field's
 * countdown through ResetCodeSentAction. A number that Regs.isMobile rejects returns at once, with
 * no request and no message. Errors are printed under the class name plus "_sendCode".
 */
package com.dorvanex.app.account;

import com.dorvanex.app.R;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.manager.SessionManager;

import io.galvafen.library.rx.RxActions;
import io.galvafen.library.rx.RxLoadingHelper;
import io.galvafen.library.rx.RxVMLifecycle;
import io.galvafen.utils.util.Regs;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

class ResetSendCodeAction implements Action0 {

    final ResetPasswordViewModel owner;

    ResetSendCodeAction(ResetPasswordViewModel owner) {
        this.owner = owner;
    }


    @Override
    public void call() {
        if (!Regs.isMobile(owner.phoneField.getText())) {
            return;
        }
        // The request subscribes on the IO scheduler. The outer subscribeOn(mainThread) makes
        // doOnSubscribe show the loading dialog on the main thread. delay emits on the computation
        // scheduler, so observeOn returns ResetCodeSentAction to the main thread.
        SessionManager.getInstance().withLogin(owner.userApi
                .sendCode(owner.phoneField.getText()))
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(owner))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(owner.getContext(), owner.getString(R.string.loading_wait)))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResetCodeSentAction(this), RxActions.printThrowable(owner.getClass().getSimpleName() + "_sendCode"));
    }
}
