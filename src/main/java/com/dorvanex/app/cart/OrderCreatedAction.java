package com.dorvanex.app.cart;

import com.dorvanex.app.model.OrderCreated;

import io.galvafen.library.rx.bus.RxBus;

import rx.functions.Action1;

class OrderCreatedAction implements Action1<OrderCreated> {

    final CheckoutPageViewModel presenter;

    OrderCreatedAction(CheckoutPageViewModel presenter) {
        this.presenter = presenter;
    }

    /**
     * Tells listeners on cart_update_signal that the cart changed, since ordered goods leave it.
     */
    public void handleOrderCreated(OrderCreated orderCreated) {
        RxBus.getDefault().send(true, "cart_update_signal");
        // Stored before handlePayInfo so the poll, status and error actions can read the order id.
        presenter.orderCreated = orderCreated;
        presenter.handlePayInfo(orderCreated.getPayInfo());
    }

    @Override
    public void call(OrderCreated orderCreated) {
        handleOrderCreated(orderCreated);
    }
}
