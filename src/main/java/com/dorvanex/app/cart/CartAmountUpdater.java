package com.dorvanex.app.cart;

import com.dorvanex.app.manager.CartBadgeHolder;
import com.dorvanex.app.model.Cart;

import rx.functions.Action1;

/**
 * Stores the latest cart in the badge holder and pushes the goods amount to the footer.
 */
class CartAmountUpdater implements Action1<Cart> {
    final CartViewModel presenter;

    CartAmountUpdater(CartViewModel presenter) {
        this.presenter = presenter;
    }

    public void updateCart(Cart cart) {
        // Saved in the shared badge holder instance so its readers see this cart. The footer price
        // is the goods amount.
        CartBadgeHolder.getInstance().setCart(cart);
        presenter.footer.setPrice(cart.getGoodsAmount());
    }

    @Override
    public void call(Cart cart) {
        updateCart(cart);
    }
}
