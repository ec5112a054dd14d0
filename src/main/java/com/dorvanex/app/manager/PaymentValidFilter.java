package com.dorvanex.app.manager;

import com.dorvanex.app.model.Payment;

import rx.functions.Func1;

class PaymentValidFilter implements Func1<Payment, Boolean> {
  final PaymentRepository owner;

  PaymentValidFilter(PaymentRepository paymentRepository) {
    this.owner = paymentRepository;
  }

  @Override
  public Boolean call(Payment payment) {
    return payment.getPayment() != 7;
  }
}
