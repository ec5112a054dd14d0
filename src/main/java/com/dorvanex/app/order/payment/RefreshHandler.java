/*
 * Action given to the empty view so it can reload the order list from the first page through
 * onRefresh.
 */
package com.dorvanex.app.order.payment;

import rx.functions.Action0;

class RefreshHandler implements Action0 {
    final OrderListViewModel viewModel;

    RefreshHandler(OrderListViewModel orderListViewModel) {
        this.viewModel = orderListViewModel;
    }

    @Override
    public void call() {
        this.viewModel.onRefresh();
    }
}
