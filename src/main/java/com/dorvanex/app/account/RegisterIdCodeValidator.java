/*
 * Validator for the verification-code field. Any text that Strings.isNotEmpty accepts passes, so
 * only presence is checked, not length or digits.
 */
package com.dorvanex.app.account;

import io.galvafen.utils.util.Strings;

import rx.functions.Func1;

class RegisterIdCodeValidator implements Func1<String, Boolean> {
    final RegisterViewModel owner;

    RegisterIdCodeValidator(RegisterViewModel owner) { this.owner=owner; }

            public Boolean validate(String s) {
                return Strings.isNotEmpty(s);
            }

            @Override
            public Boolean call(String s) {
                return validate(s);
            }
        }
