/*
 * Error hook in OrderListViewModel.loadOrders. When the adapter holds no rows it calls
 * emptyHelper.setVisible(false); the throwable itself is never inspected.
 */
package com.dorvanex.app.order.payment;

import rx.functions.Action1;

class LoadErrorHandler implements Action1 {
    final OrderListViewModel viewModel;

    LoadErrorHandler(OrderListViewModel orderListViewModel) {
        this.viewModel = orderListViewModel;
    }

    public void handleError(Throwable th) {
        if (this.viewModel.getAdapter().size() == 0) {
            this.viewModel.emptyHelper.setVisible(false);
        }
    }

    @Override
    public void call(Object obj) {
        handleError((Throwable) obj);
    }
}
