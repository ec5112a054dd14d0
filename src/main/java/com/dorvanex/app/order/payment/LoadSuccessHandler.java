/*
 * Success hook in the order-list load chain. Whenever a list of mapped rows arrives it makes the
 * empty helper visible; the list contents are ignored.
 */
package com.dorvanex.app.order.payment;

import java.util.List;

import rx.functions.Action1;

class LoadSuccessHandler implements Action1 {
    final OrderListViewModel viewModel;

    LoadSuccessHandler(OrderListViewModel orderListViewModel) {
        this.viewModel = orderListViewModel;
    }

    public void handleLoaded(List<OrderViewModel> list) {
        this.viewModel.emptyHelper.setVisible(true);
    }

    @Override
    public void call(Object obj) {
        handleLoaded((List) obj);
    }
}
