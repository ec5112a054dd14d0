/*
 * Action0 that reruns the order detail load through onRefresh; it serves as the empty view's retry
 * action.
 */
package com.dorvanex.app.order.payment;

import rx.functions.Action0;

class OrderRefreshAction implements Action0 {
    final OrderDetailViewModel viewModel;

    OrderRefreshAction(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        viewModel.onRefresh();
    }
}
