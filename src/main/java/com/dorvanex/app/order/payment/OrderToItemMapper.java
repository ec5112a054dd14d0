/*
 * map step of the order-list load. It wraps each Order in a new OrderViewModel that receives the
 * list's payAction, which is a PayStartHandler.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.model.Order;

import rx.functions.Func1;

class OrderToItemMapper implements Func1 {
    final OrderListViewModel viewModel;

    OrderToItemMapper(OrderListViewModel orderListViewModel) {
        this.viewModel = orderListViewModel;
    }

    public OrderViewModel toItem(Order order) {
        return new OrderViewModel(order, this.viewModel.payAction);
    }

    @Override
    public Object call(Object obj) {
        return toItem((Order) obj);
    }
}
