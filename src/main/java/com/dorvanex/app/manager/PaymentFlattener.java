package com.dorvanex.app.manager;

import com.dorvanex.app.model.Payment;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class PaymentFlattener implements Func1<List<Payment>, Observable<Payment>> {
  final PaymentRepository owner;

  PaymentFlattener(PaymentRepository paymentRepository) {
    this.owner = paymentRepository;
  }

  @Override
  public Observable<Payment> call(List<Payment> payments) {
    return Observable.from(payments);
  }
}
