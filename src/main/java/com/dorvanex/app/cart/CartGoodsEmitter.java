/*
 * Turns a cart into a stream of its goods, so that a flatMap stage can handle each good on its
 * own.
 */
package com.dorvanex.app.cart;

import com.dorvanex.app.model.Cart;
import com.dorvanex.app.model.Good;

import rx.Observable;
import rx.functions.Func1;

/**
 * Flattens a cart payload into individual good emissions.
 */
class CartGoodsEmitter implements Func1<Cart, Observable<Good>> {
    final CartViewModel presenter;

    CartGoodsEmitter(CartViewModel presenter) {
        this.presenter = presenter;
    }

    public Observable<Good> emitGoods(Cart cart) {
        // Observable.from emits the goods in collection order and then completes; an empty goods
        // list completes without emitting anything.
        return Observable.from(cart.getGoods());
    }

    @Override
    public Observable<Good> call(Cart cart) {
        return emitGoods(cart);
    }
}
