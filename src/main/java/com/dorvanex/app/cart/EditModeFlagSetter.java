package com.dorvanex.app.cart;

import rx.functions.Action1;

/**
 * Copies the emitted flag onto the presenter's "all selected" state.
 */
class EditModeFlagSetter implements Action1<Boolean> {
    final CartViewModel presenter;

    EditModeFlagSetter(CartViewModel presenter) {
        this.presenter = presenter;
    }

    public void applyEditFlag(Boolean flag) {
        // Copies the value as given, including false. No other presenter state is touched.
        presenter.allSelected = flag;
    }

    @Override
    public void call(Boolean flag) {
        applyEditFlag(flag);
    }
}
