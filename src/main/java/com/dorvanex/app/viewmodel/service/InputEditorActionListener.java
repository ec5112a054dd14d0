/*
 * Handles the keyboard's send action for the message input by passing the current text to the
 * owner's send listener.
 */
package com.dorvanex.app.viewmodel.service;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import io.galvafen.utils.util.Strings;

/**
 * 键盘动作监听
 */

class InputEditorActionListener implements TextView.OnEditorActionListener {
    final MessageInputViewModel owner;

    InputEditorActionListener(MessageInputViewModel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Send counts as handled even when nothing is sent, for example with empty text or no
        // listener. Any other action returns false, which keeps the default handling.
        boolean used = true;

        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (owner.sendListener != null
                    && !Strings.isEmpty(owner.inputComponent.getText())) {
                owner.sendListener.call(owner.inputComponent.getText());
            }
        } else {
            used = false;
        }

        return used;
    }
}
