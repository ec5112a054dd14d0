/*
 * Starts the SDK payment for an order row. It first records the row in
 * OrderListViewModel.selectedItem so that onPaySuccess can update it. It then builds a PayManager
 * that reports back to that view model and branches on the row's selected payment.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.model.PayInfo;

import io.galvafen.paysdk.PayManager;
import io.galvafen.paysdk.wechat.WXPayDTO;
import io.galvafen.utils.util.gson.Gsons;

import rx.functions.Action1;

class PayStartHandler implements Action1 {
    final OrderListViewModel viewModel;

    PayStartHandler(OrderListViewModel orderListViewModel) {
        this.viewModel = orderListViewModel;
    }

    public void startPay(OrderViewModel orderViewModel) {
        this.viewModel.selectedItem = orderViewModel;
        int payment = orderViewModel.getSelectedPayment().getPayment();
        PayInfo payInfo = orderViewModel.getPayInfo();
        PayManager payManager = new PayManager(this.viewModel.getView().getActivity(), this.viewModel);
        // WeChat data is parsed from JSON into WXPayDTO, Alipay data is passed as a string, and
        // ALLINPAY_FAST_APP data goes to com.a.a.b.a with "00". Any other payment value does
        // nothing.
        switch (payment) {
            case Constants.WXPAY_APP:
                payManager.payWithWeChat(Gsons.fromJson(payInfo.getPayData(), WXPayDTO.class));
                return;
            case Constants.ALIPAY_APP:
                payManager.payWithAlipay(payInfo.getPayData());
                return;
            case Constants.ALLINPAY_FAST_APP:
                com.a.a.b.a(this.viewModel.getView().getActivity(), payInfo.getPayData(), "00");
                return;
            default:
                return;
        }
    }

    @Override
    public void call(Object obj) {
        startPay((OrderViewModel) obj);
    }
}
