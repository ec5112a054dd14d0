package com.dorvanex.app.cart;

import com.dorvanex.app.manager.CartBadgeHolder;
import com.dorvanex.app.model.Cart;

import rx.functions.Action1;

/**
 * Stores the cart in the shared badge holder and pushes the goods amount to the footer.
 */
class CartStoreAmountUpdater implements Action1<Cart> {
    final CartViewModel presenter;

    CartStoreAmountUpdater(CartViewModel presenter) {
        this.presenter = presenter;
    }

    public void updateCart(Cart cart) {
        // Stored in the shared badge holder instance so other readers see this cart. The footer
        // shows its goods amount.
        CartBadgeHolder.getInstance().setCart(cart);
        presenter.footer.setPrice(cart.getGoodsAmount());
    }

    @Override
    public void call(Cart cart) {
        updateCart(cart);
    }
}
