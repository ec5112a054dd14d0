/*
 * Ignores the response of an order change and reloads the order detail, so the screen shows the
 * server's new state.
 */
package com.dorvanex.app.order.payment;

import rx.functions.Action1;

class ReloadAction implements Action1 {
    final OrderDetailViewModel viewModel;

    ReloadAction(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object o) {
        viewModel.loadOrderDetail();
    }
}
