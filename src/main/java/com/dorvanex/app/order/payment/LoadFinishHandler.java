/*
 * Runs when the order-list load subscription ends. Only if the view model is still attached does
 * it stop the refresh spinner and recompute the empty state.
 */
package com.dorvanex.app.order.payment;

import rx.functions.Action0;

class LoadFinishHandler implements Action0 {
    final OrderListViewModel viewModel;

    LoadFinishHandler(OrderListViewModel orderListViewModel) {
        this.viewModel = orderListViewModel;
    }

    @Override
    public void call() {
        if (this.viewModel.isAttach()) {
            this.viewModel.getSwipeRefreshLayout().setRefreshing(false);
            this.viewModel.updateEmptyState();
        }
    }
}
