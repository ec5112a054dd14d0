/*
 * Login button click action; it only forwards to the owner's login request.
 */
package com.dorvanex.app.account;

import rx.functions.Action0;

class LoginSubmitAction implements Action0 {
    final LoginViewModel owner;

    LoginSubmitAction(LoginViewModel owner) { this.owner=owner; }

            @Override
            public void call() {
                owner.login();
            }
        }
