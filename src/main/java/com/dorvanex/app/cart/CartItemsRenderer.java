/*
 * Rebuilds the cart list adapter from a fresh list of row ViewModels. The add-on row is added only
 * when the presenter's loaded flag is set, and the check-all state is reset only when
 * showEmptyState was passed as true.
 */
package com.dorvanex.app.cart;

import java.util.List;

import rx.functions.Action1;

/**
 * Replaces the visible cart rows, optionally resets the "check all" state and shows the
 * empty view when nothing is left.
 */
class CartItemsRenderer implements Action1<List<CartItemViewModel>> {
    final CartViewModel presenter;
    final boolean showEmptyState;

    CartItemsRenderer(CartViewModel presenter, boolean showEmptyState) {
        this.presenter = presenter;
        this.showEmptyState = showEmptyState;
    }

    public void renderItems(List<CartItemViewModel> items) {
        // Clearing first makes each call a full replacement, so a second emission does not
        // duplicate rows.
        presenter.getAdapter().clear();
        if (items.size() > 0) {
            presenter.getAdapter().addAll(items);
            // The add-on row is only appended after real rows, so an empty list never shows it
            // alone and instead reaches the empty view below.
            if (presenter.loaded) {
                presenter.getAdapter().add(presenter.addOnModel);
            }
        }
        presenter.getAdapter().notifyDataSetChanged();
        if (showEmptyState) {
            presenter.resetCheckAll();
        }
        if (presenter.getAdapter().size() == 0) {
            presenter.showEmptyView();
        }
    }

    @Override
    public void call(List<CartItemViewModel> items) {
        renderItems(items);
    }
}
