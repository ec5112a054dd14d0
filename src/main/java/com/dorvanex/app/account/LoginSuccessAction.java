/*
 * Handles a successful login in a fixed order. It saves the returned UserInfo in the
 * SessionManager singleton, starts MainActivity, and then finishes LoginActivity and
 * VerifyPhoneActivity through AppManager.
 */
package com.dorvanex.app.account;

import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.UserInfo;
import com.dorvanex.app.view.activity.LoginActivity;
import com.dorvanex.app.view.activity.MainActivity;
import com.dorvanex.app.view.activity.VerifyPhoneActivity;

import io.galvafen.library.AppManager;

import rx.functions.Action1;

class LoginSuccessAction implements Action1<UserInfo> {
    final LoginViewModel owner;

    LoginSuccessAction(LoginViewModel owner) { this.owner=owner; }

                        public void onLoginSuccess(UserInfo userInfo) {
                            // Saved before MainActivity is started, so the session already holds
                            // the user when that intent is sent.
                            SessionManager.getInstance().setUserInfo(userInfo);
                            owner.getContext().startActivity(MainActivity.newIntent(owner.getContext()));
                            AppManager.finishActivity(LoginActivity.class);
                            AppManager.finishActivity(VerifyPhoneActivity.class);
                        }

                        @Override
                        public void call(UserInfo userInfo) {
                            onLoginSuccess(userInfo);
                        }
                    }
