/*
 * Subscriber for OrderDetail events on the "order_item_update_signal" bus topic. Each event goes
 * to OrderListViewModel.updateItem, which copies the status into the matching row and may drop
 * that row.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.model.OrderDetail;

import rx.functions.Action1;

class OrderDetailUpdateHandler implements Action1 {
    final OrderListViewModel viewModel;

    OrderDetailUpdateHandler(OrderListViewModel orderListViewModel) {
        this.viewModel = orderListViewModel;
    }

    public void handleDetail(OrderDetail orderDetail) {
        this.viewModel.updateItem(orderDetail);
    }

    @Override
    public void call(Object obj) {
        handleDetail((OrderDetail) obj);
    }
}
