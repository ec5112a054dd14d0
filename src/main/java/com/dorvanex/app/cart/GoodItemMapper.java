package com.dorvanex.app.cart;

import com.dorvanex.app.model.Good;

import rx.functions.Func1;

/**
 * Maps a {@link Good} to a {@link CartItemViewModel}. The row is selected only when
 * not editing and the "check all" state is set.
 */
class GoodItemMapper implements Func1<Good, CartItemViewModel> {
    final CartViewModel presenter;
    final boolean isEditing;

    GoodItemMapper(CartViewModel presenter, boolean isEditing) {
        this.presenter = presenter;
        this.isEditing = isEditing;
    }

    public CartItemViewModel toItem(Good good) {
        CartItemViewModel item = new CartItemViewModel(good, presenter.createItemAction(good.getCartId()));
        // Rows start selected only outside edit mode and while check-all is true. In edit mode
        // every new row starts unselected.
        item.setSelected(!isEditing && presenter.checkAllState.getValue());
        return item;
    }

    @Override
    public CartItemViewModel call(Good good) {
        return toItem(good);
    }
}
