/*
 * Handles a choice from the chooser's PaymentDialog. It first notifies the chooser's
 * onPaymentSelected callback, then stores the payment value so the next dialog opens with it
 * selected.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.model.Payment;

import rx.functions.Action1;

class PaymentSelectedHandler implements Action1 {
    final PaymentChooserViewModel chooser;

    PaymentSelectedHandler(PaymentChooserViewModel paymentChooserViewModel) {
        this.chooser = paymentChooserViewModel;
    }

    public void selectPayment(Payment payment) {
        this.chooser.onPaymentSelected.call(payment);
        this.chooser.selectedPayment = payment.getPayment();
    }

    @Override
    public void call(Object obj) {
        selectPayment((Payment) obj);
    }
}
