/*
 * Final subscriber of the change-password request. When the delayed LoginInfo arrives it finishes
 * the owning activity, closing the screen; the LoginInfo value itself is never read.
 */
package com.dorvanex.app.account;

import com.dorvanex.app.model.LoginInfo;

import rx.functions.Action1;

class ChangePasswordSuccessAction implements Action1<LoginInfo> {
    final ChangePasswordViewModel owner;

    ChangePasswordSuccessAction(ChangePasswordViewModel owner) { this.owner=owner; }

            public void onLoginSuccess(LoginInfo loginInfo) {
                owner.getView().getActivity().finish();
            }

            @Override
            public void call(LoginInfo loginInfo) {
                onLoginSuccess(loginInfo);
            }
        }
