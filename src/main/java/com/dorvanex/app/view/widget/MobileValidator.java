/*
 * Validator installed by mobilePreset that reports whether the text passes Regs.isMobile; its
 * result drives the match events and listeners.
 */
package com.dorvanex.app.view.widget;

import io.galvafen.utils.util.Regs;

import rx.functions.Func1;

class MobileValidator implements Func1<String, Boolean> {
    final SmartEditTextViewModel.Builder builder;

    MobileValidator(SmartEditTextViewModel.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Boolean call(String text) {
        return Regs.isMobile(text);
    }
}
