/*
 * Receives the server's pay info for the chosen payment, hides the loading dialog, and passes the
 * data together with the payment code to handlePayInfo.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.model.PayInfo;
import com.dorvanex.app.model.Payment;

import io.galvafen.utils.common.LoadingHelper;

import rx.functions.Action1;

class PayInfoAction implements Action1 {
    final OrderDetailViewModel viewModel;
    final Payment payment;

    PayInfoAction(OrderDetailViewModel viewModel, Payment payment) {
        this.viewModel = viewModel;
        this.payment = payment;
    }

    public void onPayInfoReceived(PayInfo payInfo) {
        // The dialog is hidden before the SDK launches, not only when the request stream ends.
        LoadingHelper.hideMaterLoading();
        viewModel.handlePayInfo(payInfo, payment.getPayment());
    }

    @Override
    public void call(Object o) {
        onPayInfoReceived((PayInfo)o);
    }
}
