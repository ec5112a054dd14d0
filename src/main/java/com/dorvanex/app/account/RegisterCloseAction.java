/*
 * Finishes the registration activity; RegisterViewModel uses it as the phone field's click action.
 */
package com.dorvanex.app.account;

import rx.functions.Action0;

class RegisterCloseAction implements Action0 {
    final RegisterViewModel owner;

    RegisterCloseAction(RegisterViewModel owner) { this.owner=owner; }

            @Override
            public void call() {
                owner.getView().getActivity().finish();
            }
        }
