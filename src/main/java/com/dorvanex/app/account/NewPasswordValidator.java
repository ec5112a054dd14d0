/*
 * Validator for the new-password field that is true only for six or more characters: "abc12" fails
 * and "abc123" passes.
 */
package com.dorvanex.app.account;

import rx.functions.Func1;

class NewPasswordValidator implements Func1<String, Boolean> {

    final ResetPasswordViewModel owner;

    NewPasswordValidator(ResetPasswordViewModel owner) {
        this.owner = owner;
    }


    @Override
    public Boolean call(String s) {
        return s.length() >= 6;
    }
}
