/*
 * After registration succeeds, stores the returned UserInfo in SessionManager and opens
 * MainActivity from the register view model's context. It then finishes RegisterActivity and
 * VerifyPhoneActivity through AppManager, removing both signup pages.
 */
package com.dorvanex.app.account;

import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.UserInfo;
import com.dorvanex.app.view.activity.MainActivity;
import com.dorvanex.app.view.activity.RegisterActivity;
import com.dorvanex.app.view.activity.VerifyPhoneActivity;

import io.galvafen.library.AppManager;

import rx.functions.Action1;

class RegisterSuccessAction implements Action1<UserInfo> {

    final RegisterAction registerAction;

    RegisterSuccessAction(RegisterAction registerAction) {
        this.registerAction = registerAction;
    }


    @Override
    public void call(UserInfo userInfo) {
        // The session is updated before MainActivity's intent is sent and before the old pages are
        // finished.
        SessionManager.getInstance().setUserInfo(userInfo);
        registerAction.viewModel.getContext().startActivity(MainActivity.newIntent(registerAction.viewModel.getContext()));
        AppManager.finishActivity(RegisterActivity.class);
        AppManager.finishActivity(VerifyPhoneActivity.class);
    }
}
