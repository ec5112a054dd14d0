package com.dorvanex.app.cart;

import com.dorvanex.app.R;

import rx.functions.Func1;

/**
 * Maps the edit-mode flag to the action label: "complete" while editing, "edit" otherwise.
 */
class EditButtonLabelMapper implements Func1<Boolean, String> {
    final CartViewModel presenter;

    EditButtonLabelMapper(CartViewModel presenter) {
        this.presenter = presenter;
    }

    public String toLabel(Boolean editing) {
        // A null flag throws when unboxed in this condition, so the source must emit only true or
        // false.
        return presenter.getContext().getString(editing ? R.string.common_complete : R.string.common_edit);
    }

    @Override
    public String call(Boolean editing) {
        return toLabel(editing);
    }
}
