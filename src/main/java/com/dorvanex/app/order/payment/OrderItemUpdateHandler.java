/*
 * Subscriber for OrderViewModel events on the "order_item_update_signal" topic. Each item goes to
 * OrderListViewModel.removeItem, which removes it only when orderType is non-zero.
 */
package com.dorvanex.app.order.payment;

import rx.functions.Action1;

class OrderItemUpdateHandler implements Action1 {
    final OrderListViewModel viewModel;

    OrderItemUpdateHandler(OrderListViewModel orderListViewModel) {
        this.viewModel = orderListViewModel;
    }

    public void handleItem(OrderViewModel orderViewModel) {
        this.viewModel.removeItem(orderViewModel);
    }

    @Override
    public void call(Object obj) {
        handleItem((OrderViewModel) obj);
    }
}
