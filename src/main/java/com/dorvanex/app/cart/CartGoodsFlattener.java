/*
 * Expands a cart into one emission per good, for use as a flatMap function ahead of row mapping.
 */
package com.dorvanex.app.cart;

import com.dorvanex.app.model.Cart;
import com.dorvanex.app.model.Good;

import rx.Observable;
import rx.functions.Func1;

/**
 * Expands a {@link Cart} into its {@link Good} children.
 */
class CartGoodsFlattener implements Func1<Cart, Observable<Good>> {
    final CartViewModel presenter;

    CartGoodsFlattener(CartViewModel presenter) {
        this.presenter = presenter;
    }

    public Observable<Good> flattenGoods(Cart cart) {
        // Goods come out in the order of the cart's collection, and the stream then completes; an
        // empty cart gives a stream that completes at once.
        return Observable.from(cart.getGoods());
    }

    @Override
    public Observable<Good> call(Cart cart) {
        return flattenGoods(cart);
    }
}
