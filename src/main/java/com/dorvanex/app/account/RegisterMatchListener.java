/*
 * Copies each register-channel match event into the owner's matchFlags as 1 or 0, then asks the
 * owner to refresh the footer.
 */
package com.dorvanex.app.account;

import com.dorvanex.app.event.EditTextExpressionMatchEvent;

import rx.functions.Action1;

class RegisterMatchListener implements Action1<EditTextExpressionMatchEvent> {
    final RegisterViewModel owner;

    RegisterMatchListener(RegisterViewModel owner) { this.owner=owner; }

            public void onMatchEvent(EditTextExpressionMatchEvent event) {
                // The flag is used directly as the index and must be 0 to 3.
                owner.matchFlags[event.flag] = event.matched ? 1 : 0;
                owner.updateRegisterButton();
            }

            @Override
            public void call(EditTextExpressionMatchEvent event) {
                onMatchEvent(event);
            }
        }
