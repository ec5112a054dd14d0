/*
 * Opens the reset-password screen from the login form. It passes the owner's context, the text
 * currently in phoneField and the constant 1 to ResetPasswordActivity.createResetPasswordIntent.
 */
package com.dorvanex.app.account;

import android.view.View;

import com.dorvanex.app.view.activity.ResetPasswordActivity;

class ForgetPasswordClickListener implements View.OnClickListener {
    final LoginViewModel owner;

    ForgetPasswordClickListener(LoginViewModel owner) { this.owner=owner; }


                @Override
                public void onClick(View view) {
                    owner.getContext().startActivity(ResetPasswordActivity.createResetPasswordIntent(owner.getContext(), owner.phoneField.getText(), 1));
                }
            }
