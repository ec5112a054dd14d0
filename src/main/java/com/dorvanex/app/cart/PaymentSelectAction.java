/*
 * Applies a picked payment method: the shown name and payMethod are updated, then checkoutOrder
 * runs again with the new method.
 */
package com.dorvanex.app.cart;

import com.dorvanex.app.model.Payment;

import rx.functions.Action1;

class PaymentSelectAction implements Action1<Payment> {

    final CheckoutPageViewModel presenter;

    PaymentSelectAction(CheckoutPageViewModel presenter) {
        this.presenter = presenter;
    }

    public void handlePayment(Payment payment) {
        presenter.addressViewModel.setSelectedPaymentText(payment.getPayName());
        presenter.payMethod = payment.getPayment();
        presenter.checkoutOrder();
    }

    @Override
    public void call(Payment payment) {
        handlePayment(payment);
    }
}
