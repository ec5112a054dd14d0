/*
 * Cart header click handler that flips checkAllState and brings the footer and rows in line with
 * it.
 */
package com.dorvanex.app.cart;

import android.view.View;

import rx.functions.Action1;

class CheckAllClickAction implements Action1<View> {

    final CartViewModel presenter;

    CheckAllClickAction(CartViewModel presenter) {
        this.presenter = presenter;
    }

    public void onCheckAllClick(View v) {
        if (presenter.getAdapter().size() != 0) {
            presenter.checkAllState.setValue(!presenter.checkAllState.getValue());
            // Turning the state on disables checkout. Turning it off reloads the cart when
            // allSelected is set, and otherwise re-enables checkout. Every row then copies the
            // state.
            if (presenter.checkAllState.getValue()) {
                presenter.footer.setCheckable(false);
            } else if (presenter.allSelected) {
                presenter.loadCart(true);
            } else {
                presenter.footer.setCheckable(true);
            }
            presenter.updateCheckedItems();
        }
    }

    @Override
    public void call(View view) {
        onCheckAllClick(view);
    }
}
