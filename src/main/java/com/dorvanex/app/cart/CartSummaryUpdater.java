package com.dorvanex.app.cart;

import com.dorvanex.app.model.Cart;

import rx.functions.Action1;

/**
 * Records whether the cart has a gift offer and non-empty goods, and passes the
 * gift description to the add-on row.
 */
class CartSummaryUpdater implements Action1<Cart> {
    final CartViewModel presenter;

    CartSummaryUpdater(CartViewModel presenter) {
        this.presenter = presenter;
    }

    public void applyCart(Cart cart) {
        // True only when hasGift is exactly 1 and there is at least one good. CartItemsRenderer
        // appends the add-on row only then.
        presenter.loaded = cart.getHasGift() == 1 && cart.getGoods().size() != 0;
        presenter.addOnModel.setAddMoneyText(cart.getGiftDesc());
    }

    @Override
    public void call(Cart cart) {
        applyCart(cart);
    }
}
