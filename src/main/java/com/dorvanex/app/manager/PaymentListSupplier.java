/*
 * Returns the owning PaymentRepository's payment list stream, and connects its shared connectable
 * source afresh on each call.
 */
package com.dorvanex.app.manager;

import com.dorvanex.app.model.PaymentList;

import rx.Observable;
import rx.functions.Func0;

class PaymentListSupplier implements Func0{
    final PaymentRepository owner;
    PaymentListSupplier(PaymentRepository paymentRepository){
        owner = paymentRepository;
    }
    public Observable<PaymentList> getPaymentList() {
        // Any live connection is dropped first and the new one is stored on the owner, so at most
        // one connection made here stays open.
        if (owner.subscription != null && !owner.subscription.isUnsubscribed()) {
            owner.subscription.unsubscribe();
        }
        owner.subscription = owner.payments.connect();
        return owner.payments.asObservable();
    }

    @Override
    public Object call() {
        return getPaymentList();
    }
}
