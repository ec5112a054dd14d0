/*
 * Runs after onResume's 500 ms delay and starts an order-status check when a payment was in
 * progress and the view is still attached. Payments of type ALIPAY_APP are left to the
 * IPayCallback methods.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.bean.Constants;

import rx.functions.Action1;

class ResumeCheckAction implements Action1<Boolean> {
    final CommonWebViewModel viewModel;

    ResumeCheckAction(CommonWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Boolean paying) {
        // 19 is the Alipay type handled in startPay
        if (paying && viewModel.isAttach() && viewModel.payType != Constants.ALIPAY_APP) {
            viewModel.checkOrderStatus();
        }
    }
}
