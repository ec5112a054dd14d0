/*
 * Requests a verification code for the register page's phone number, then starts that page's code
 * countdown through CodeSentAction. If Regs.isMobile rejects the text, the method returns before
 * any request and shows no feedback. Errors are printed under the view model's class name plus
 * "_sendCode".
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

class SendCodeAction implements Action0 {

    final RegisterViewModel viewModel;

    SendCodeAction(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void call() {
        if (!Regs.isMobile(viewModel.phoneField.getText())) {
            return;
        }
        // subscribeOn(io) moves the request off the main thread. The later subscribeOn(mainThread)
        // governs doOnSubscribe, so the loading dialog opens on the main thread. After delay(500
        // ms), observeOn brings the countdown call back to the main thread.
        SessionManager.getInstance().withLogin(viewModel.userApi
                .sendCode(viewModel.phoneField.getText()))
                .compose(new ErrorHandlingTransformer<>())
                .compose(RxVMLifecycle.bindViewModel(viewModel))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(viewModel.getContext(), viewModel.getString(R.string.loading_wait)))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CodeSentAction(this), RxActions.printThrowable(viewModel.getClass().getSimpleName() + "_sendCode"));
    }
}
