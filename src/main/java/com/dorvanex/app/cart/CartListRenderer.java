/*
 * Replaces the cart list with fresh row ViewModels. A non-empty list always gets the add-on row
 * appended and check-all set to true, and an empty list resets check-all and shows the empty view;
 * the presenter is told the data changed in both cases.
 */
package com.dorvanex.app.cart;

import java.util.List;

import rx.functions.Action1;

/**
 * Replaces the visible cart rows, appends the add-on row and shows the empty view when nothing is left.
 */
class CartListRenderer implements Action1<List<CartItemViewModel>> {
    final CartViewModel presenter;

    CartListRenderer(CartViewModel presenter) {
        this.presenter = presenter;
    }

    public void renderList(List<CartItemViewModel> items) {
        presenter.getAdapter().clear();
        presenter.getAdapter().notifyDataSetChanged();
        if (items.size() != 0) {
            presenter.getAdapter().addAll(items);
            presenter.getAdapter().add(presenter.addOnModel);
            // Worked example: 3 items plus the add-on row give a range insert of 4 positions
            // starting at 0, which matches what was added after the clear.
            presenter.getAdapter().notifyItemRangeInserted(0, items.size() + 1);
            presenter.checkAllState.setValue(true);
        } else {
            presenter.resetCheckAll();
        }
        if (presenter.getAdapter().size() == 0) {
            presenter.showEmptyView();
        }
        presenter.onDataChanged();
    }

    @Override
    public void call(List<CartItemViewModel> items) {
        renderList(items);
    }
}
