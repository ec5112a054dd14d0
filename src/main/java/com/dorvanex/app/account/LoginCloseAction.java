/*
 * Finishes the login activity when called; LoginViewModel sets it as the phone field's click
 * action.
 */
package com.dorvanex.app.account;

import rx.functions.Action0;

class LoginCloseAction implements Action0 {
    final LoginViewModel owner;

    LoginCloseAction(LoginViewModel owner) { this.owner=owner; }

            @Override
            public void call() {
                owner.getView().getActivity().finish();
            }
        }
