/*
 * Passes a payment chosen in a dialog to the stored OrderViewModel's requestPayment.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.model.Payment;

import rx.functions.Action1;

class PaymentChosenHandler implements Action1 {
    final OrderViewModel item;

    PaymentChosenHandler(OrderViewModel orderViewModel) {
        this.item = orderViewModel;
    }

    public void handlePayment(Payment payment) {
        this.item.requestPayment(payment);
    }

    @Override
    public void call(Object obj) {
        handlePayment((Payment) obj);
    }
}
