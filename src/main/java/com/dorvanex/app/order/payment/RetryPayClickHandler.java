/*
 * Retry-button click for the payment result footer. It ignores the clicked view and sends the
 * order's stored PayInfo back through PayResultViewModel.handlePayInfo.
 */
package com.dorvanex.app.order.payment;

import android.view.View;

import rx.functions.Action1;

class RetryPayClickHandler implements Action1 {
    final PayResultViewModel viewModel;

    RetryPayClickHandler(PayResultViewModel payResultViewModel) {
        this.viewModel = payResultViewModel;
    }

    public void retryPay(View view) {
        this.viewModel.handlePayInfo(this.viewModel.orderCreated.getPayInfo());
    }

    @Override
    public void call(Object obj) {
        retryPay((View) obj);
    }
}
