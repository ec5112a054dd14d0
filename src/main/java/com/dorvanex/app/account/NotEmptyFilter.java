/*
 * Validator for the reset page's code field that accepts any text Strings.isNotEmpty reports as
 * non-empty.
 */
package com.dorvanex.app.account;

import io.galvafen.utils.util.Strings;

import rx.functions.Func1;

class NotEmptyFilter implements Func1<String, Boolean> {

    final ResetPasswordViewModel owner;

    NotEmptyFilter(ResetPasswordViewModel owner) {
        this.owner = owner;
    }


    @Override
    public Boolean call(String s) {
        return Strings.isNotEmpty(s);
    }
}
