/*
 * Handles a failed order-status request by clearing paying and reporting failure to the page
 * through onPayFail.
 */
package com.dorvanex.app.favorites;

import rx.functions.Action1;

class OrderCheckErrorAction implements Action1<Throwable> {
    final CommonWebViewModel viewModel;

    OrderCheckErrorAction(CommonWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Throwable throwable) {
        // 刷新订单状态失败
        viewModel.paying = false;
        viewModel.onPayFail();
    }
}
