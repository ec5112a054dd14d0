/*
 * Back-button handler for the login header. Instead of closing at once, it posts a
 * KeyboardHideTask to the Tasks handler, which hides the keyboard and then finishes the activity.
 */
package com.dorvanex.app.account;

import android.view.View;

import io.galvafen.utils.util.Tasks;

import rx.functions.Action1;

class LoginViewClickAction implements Action1<View> {
    final LoginViewModel owner;

    LoginViewClickAction(LoginViewModel owner) { this.owner=owner; }


            public void onClick(View view) {
                Tasks.handler().post(new KeyboardHideTask(this));
            }

            @Override
            public void call(View view) {
                onClick(view);
            }
        }
