/*
 * Runnable posted by LoginViewClickAction. Through owner.owner it reaches the LoginViewModel,
 * hides the soft keyboard for that context, and only then finishes the activity.
 */
package com.dorvanex.app.account;

import io.galvafen.utils.util.Systems;

class KeyboardHideTask implements Runnable {
    final LoginViewClickAction owner;

    KeyboardHideTask(LoginViewClickAction owner) { this.owner=owner; }

                    @Override
                    public void run() {
                        //关闭软键盘
                        Systems.hideKeyboard(owner.owner.getContext());
                        owner.owner.getView().getActivity().finish();
                    }
                }
