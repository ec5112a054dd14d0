/*
 * Copies each change-password match event into the owner's matchFlags as 1 or 0 and then has the
 * owner recompute the submit button.
 */
package com.dorvanex.app.account;

import com.dorvanex.app.event.EditTextExpressionMatchEvent;

import rx.functions.Action1;

class ChangePasswordMatchListener implements Action1<EditTextExpressionMatchEvent> {
    final ChangePasswordViewModel owner;

    ChangePasswordMatchListener(ChangePasswordViewModel owner) { this.owner=owner; }

            public void onMatchEvent(EditTextExpressionMatchEvent event) {
                // The event's flag is used directly as the index, so it must be 0, 1 or 2.
                owner.matchFlags[event.flag] = event.matched ? 1 : 0;
                owner.updateSubmitState();
            }

            @Override
            public void call(EditTextExpressionMatchEvent event) {
                onMatchEvent(event);
            }
        }
