package com.dorvanex.app.manager;

import com.dorvanex.app.model.Payment;
import com.dorvanex.app.model.PaymentList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class PaymentListMapper implements Func1<PaymentList, List<Payment>> {
  final PaymentRepository owner;

  PaymentListMapper(PaymentRepository paymentRepository) {
    this.owner = paymentRepository;
  }

  @Override
  public List<Payment> call(PaymentList paymentList) {
    return paymentList != null ? paymentList.getPayments() : new ArrayList<Payment>();
  }
}
