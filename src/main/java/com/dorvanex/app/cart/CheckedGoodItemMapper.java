/*
 * Maps each good to a cart row ViewModel whose item action the presenter builds from the good's
 * cart id, with the row selected from the start.
 */
package com.dorvanex.app.cart;

import com.dorvanex.app.model.Good;

import rx.functions.Func1;

/**
 * Maps goods into row ViewModels that start selected.
 */
class CheckedGoodItemMapper implements Func1<Good, CartItemViewModel> {
    final CartViewModel presenter;

    CheckedGoodItemMapper(CartViewModel presenter) {
        this.presenter = presenter;
    }

    public CartItemViewModel toCheckedItem(Good good) {
        CartItemViewModel item = new CartItemViewModel(good, presenter.createItemAction(good.getCartId()));
        // Selection is forced on whatever the presenter's check-all state is.
        item.setSelected(true);
        return item;
    }

    @Override
    public CartItemViewModel call(Good good) {
        return toCheckedItem(good);
    }
}
