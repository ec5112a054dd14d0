/*
 * Length check that ChangePasswordViewModel uses as the confirm-password validator; call only
 * delegates to validate.
 */
package com.dorvanex.app.account;

import rx.functions.Func1;

class ChangeConfirmPasswordValidator implements Func1<String, Boolean> {
    final ChangePasswordViewModel owner;

    ChangeConfirmPasswordValidator(ChangePasswordViewModel owner) { this.owner=owner; }

    public Boolean validate(String s) {
        // s must be non-null; "12345" gives false, "123456" true.
        return s.length() >= 6;
    }

    @Override
    public Boolean call(String s) {
        return validate(s);
    }
}
