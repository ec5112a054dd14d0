/*
 * Passes the Payment picked in the dialog back to the order detail view model through its
 * requestPayInfo.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.model.Payment;

import rx.functions.Action1;

class PaymentSelectAction implements Action1<Payment> {
    final OrderDetailViewModel owner;

    PaymentSelectAction(OrderDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Payment payment) {
        owner.requestPayInfo(payment);
    }
}
