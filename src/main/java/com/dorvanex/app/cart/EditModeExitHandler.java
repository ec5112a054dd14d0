package com.dorvanex.app.cart;

import rx.functions.Action1;

/**
 * Refreshes the cart when the flag is set; otherwise clears the list and refreshes the footer.
 */
class EditModeExitHandler implements Action1<Boolean> {
    final CartViewModel presenter;

    EditModeExitHandler(CartViewModel presenter) {
        this.presenter = presenter;
    }

    public void onEditModeChanged(Boolean inEdit) {
        // True only refreshes and returns, and the list is cleared only on false. A null value
        // throws when unboxed.
        if (inEdit) {
            presenter.onRefresh();
            return;
        }
        presenter.getAdapter().clear();
        presenter.getAdapter().notifyDataSetChanged();
        presenter.onDataChanged();
    }

    @Override
    public void call(Boolean inEdit) {
        onEditModeChanged(inEdit);
    }
}
