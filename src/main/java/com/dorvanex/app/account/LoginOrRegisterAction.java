/*
 * Handles the checkUser result from VerifyPhoneViewModel.verifyPhone by opening the next page with
 * the typed phone number. If the returned LoginInfo has an empty user name, the user goes to
 * RegisterActivity; any other name opens LoginActivity.
 */
package com.dorvanex.app.account;

import android.content.Intent;

import com.dorvanex.app.model.LoginInfo;
import com.dorvanex.app.view.activity.LoginActivity;
import com.dorvanex.app.view.activity.RegisterActivity;

import io.galvafen.utils.util.Strings;

import rx.functions.Action1;

class LoginOrRegisterAction implements Action1<LoginInfo> {

    final VerifyPhoneViewModel owner;

    LoginOrRegisterAction(VerifyPhoneViewModel owner) {
        this.owner = owner;
    }


    @Override
    public void call(LoginInfo loginInfo) {
        Intent intent = null;
        if (Strings.isEmpty(loginInfo.getUserName())) {
            intent = RegisterActivity.createRegisterIntent(owner.getContext(), owner.phoneField.getText());
        } else {
            intent = LoginActivity.newIntent(owner.getContext(), owner.phoneField.getText());
        }
        // The context comes from the owning view model, and the same phone text is passed to
        // either page.
        owner.getContext().startActivity(intent);
    }
}
