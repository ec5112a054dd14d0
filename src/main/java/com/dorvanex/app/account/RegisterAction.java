/*
 * Sends the register request built from RegisterViewModel.buildParams through
 * SessionManager.withLogin and handles its result. A loading dialog shows the registering text on
 * subscribe and switches to the success text when a UserInfo arrives. The dialog is hidden when
 * the subscription ends, and RegisterSuccessAction then takes over. Errors are printed under the
 * view model's class name plus "_register".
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

class RegisterAction implements Action0 {

    final RegisterViewModel viewModel;

    RegisterAction(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void call() {
        // delay(500 ms) keeps the success text visible that long before moving on. In RxJava 1,
        // delay emits on the computation scheduler, so the second observeOn returns delivery to
        // the main thread before RegisterSuccessAction starts an activity.
        SessionManager.getInstance()
                .withLogin(viewModel.userApi.register(viewModel.buildParams()))
                .compose(new ErrorHandlingTransformer<>())
                .doOnSubscribe(RxLoadingHelper.showLoadingAction0(viewModel.getContext(), viewModel.getContext().getString(R.string.register_ing)))
                .compose(RxVMLifecycle.bindViewModel(viewModel))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(RxLoadingHelper.showLoadingAction1(viewModel.getContext(),
                        viewModel.getContext().getString(R.string.register_success)))
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(RxLoadingHelper.hideLoadingAction0())
                .subscribe(new RegisterSuccessAction(this),
                        RxActions.printThrowable(viewModel.getClass().getSimpleName() + "_register"));
    }
}
