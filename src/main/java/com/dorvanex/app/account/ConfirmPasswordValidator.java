/*
 * Validator for the reset page's confirm field that accepts six or more characters: "12345" fails
 * and "123456" passes. Equality with the new password is checked in refreshSubmitState.
 */
package com.dorvanex.app.account;

import rx.functions.Func1;

class ConfirmPasswordValidator implements Func1<String, Boolean> {

    final ResetPasswordViewModel owner;

    ConfirmPasswordValidator(ResetPasswordViewModel owner) {
        this.owner = owner;
    }


    @Override
    public Boolean call(String s) {
        return s.length() >= 6;
    }
}
