/*
 * Copies each edit back into the owner's input component, so the send key listener reads the
 * latest text. A null Editable is ignored.
 */
package com.dorvanex.app.viewmodel.service;

import android.text.Editable;

import io.galvafen.library.ui.adapter.TextWatcherAdapter;

/**
 * 输入框内容变化
 */

class InputTextWatcher extends TextWatcherAdapter {
    final MessageInputViewModel owner;

    InputTextWatcher(MessageInputViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);

        if (s != null) {
            owner.inputComponent.setText(s.toString());
        }
    }
}
