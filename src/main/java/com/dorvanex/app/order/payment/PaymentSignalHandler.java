/*
 * Applies a bus selection signal to one payment row. The row is selected when the broadcast value
 * equals its own payment value, and deselected otherwise.
 */
package com.dorvanex.app.order.payment;

import rx.functions.Action1;

class PaymentSignalHandler implements Action1 {
    final PaymentItemViewModel item;

    PaymentSignalHandler(PaymentItemViewModel paymentItemViewModel) {
        this.item = paymentItemViewModel;
    }

    public void handleSignal(Integer num) {
        this.item.setSelected(num.intValue() == this.item.payment.getPayment());
    }

    @Override
    public void call(Object obj) {
        handleSignal((Integer) obj);
    }
}
