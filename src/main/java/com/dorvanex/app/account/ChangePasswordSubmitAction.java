/*
 * Click action for the change-password button; it only calls the owner's submit, which reads the
 * fields and sends the request.
 */
package com.dorvanex.app.account;

import rx.functions.Action0;

class ChangePasswordSubmitAction implements Action0 {
    final ChangePasswordViewModel owner;

    ChangePasswordSubmitAction(ChangePasswordViewModel owner) { this.owner=owner; }

            @Override
            public void call() {
                owner.submit();
            }
        }
