/*
 * Maps one good from a checkout response to an OrderProductViewModel. Each call builds a new row
 * object, so rows are not shared between emissions.
 */
package com.dorvanex.app.cart;

import com.dorvanex.app.model.Good;
import com.dorvanex.app.order.payment.OrderProductViewModel;

import rx.functions.Func1;

class GoodToItemFunc implements Func1<Good, OrderProductViewModel> {

    final CheckoutPageViewModel presenter;

    GoodToItemFunc(CheckoutPageViewModel presenter) {
        this.presenter = presenter;
    }

    public OrderProductViewModel toCartItem(Good product) {
        return new OrderProductViewModel(product);
    }

    @Override
    public OrderProductViewModel call(Good product) {
        return toCartItem(product);
    }
}
