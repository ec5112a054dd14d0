/*
 * Stores login-form match events in the owner's two booleans, then refreshes the login button.
 */
package com.dorvanex.app.account;

import com.dorvanex.app.event.EditTextExpressionMatchEvent;

import rx.functions.Action1;

class LoginMatchListener implements Action1<EditTextExpressionMatchEvent> {
    final LoginViewModel owner;

    LoginMatchListener(LoginViewModel owner) { this.owner=owner; }


            public void onMatchEvent(EditTextExpressionMatchEvent event) {
                // Flag 0 is the phone field and flag 1 the password field, matching their
                // setEventTag numbers in LoginViewModel.
                switch (event.flag) {
                    case 0:
                        owner.phoneMatched = event.matched;
                        break;
                    case 1:
                        owner.passwordMatched = event.matched;
                        break;
                    // Any other flag changes nothing, but the button is still refreshed below.
                    default:
                        break;
                }
                owner.updateLoginButton();
            }

            @Override
            public void call(EditTextExpressionMatchEvent event) {
                onMatchEvent(event);
            }
        }
