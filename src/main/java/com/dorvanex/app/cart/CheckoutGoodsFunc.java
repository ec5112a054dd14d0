/*
 * Turns a checkout response into a stream that emits each of its goods in list order. An empty
 * list completes without emitting anything.
 */
package com.dorvanex.app.cart;

import com.dorvanex.app.model.Checkout;
import com.dorvanex.app.model.Good;

import rx.Observable;
import rx.functions.Func1;

class CheckoutGoodsFunc implements Func1<Checkout, Observable<Good>> {

    final CheckoutPageViewModel presenter;

    CheckoutGoodsFunc(CheckoutPageViewModel presenter) {
        this.presenter = presenter;
    }

    public Observable<Good> toGoods(Checkout checkout) {
        return Observable.from(checkout.getGoods());
    }

    @Override
    public Observable<Good> call(Checkout checkout) {
        return toGoods(checkout);
    }
}
