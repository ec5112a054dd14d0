/*
 * Shows a request error on the current activity, attached through doOnError by
 * ErrorHandlingTransformer. A RuntimeException carries a server or ResponseMapper message; the two
 * login messages also log out, open the phone verification screen and toast a re-login prompt.
 */
package com.dorvanex.app.http;

import android.content.Intent;

import com.dorvanex.app.R;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.view.activity.VerifyPhoneActivity;

import io.galvafen.library.AppManager;
import io.galvafen.library.BaseApp;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.common.UIHelper;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.functions.Action1;

/**
 * 基础错误处理handler
 */
class ErrorHandler<T> implements Action1<Throwable> {
    final ErrorHandlingTransformer<T> owner;

    ErrorHandler(ErrorHandlingTransformer<T> owner) {
        this.owner = owner;
    }

    public void handleError(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            String msg = throwable.getMessage();
            // These strings match what ResponseMapper throws for ret 402 and 404; any other
            // message, such as 服务器出错, only reaches the snackbar below.
            if ("token过期".equals(msg) || "用户没有登录".equals(msg)) {
                SessionManager.getInstance().logout();
                Intent intent = VerifyPhoneActivity.createVerifyPhoneIntent(AppManager.currentActivity());
                AppManager.currentActivity().startActivity(intent);
                ToastHelper.showMessage(BaseApp.me(),
                        BaseApp.me().getResources().getString(R.string.login_expire_please_relogin));
            }
            // Runs after the login branch too, so an expired login shows both the toast and this
            // snackbar.
            UIHelper.snackBar(AppManager.currentActivity().findViewById(android.R.id.content), msg);
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            UIHelper.snackBar(AppManager.currentActivity().findViewById(android.R.id.content), "网络错误");
        } else {
            // Concatenating with an empty string turns a null message into the text null instead
            // of throwing.
            UIHelper.snackBar(AppManager.currentActivity().findViewById(android.R.id.content), "" + throwable.getMessage());
        }
    }

    @Override public void call(Throwable throwable) {
        handleError(throwable);
    }
}
