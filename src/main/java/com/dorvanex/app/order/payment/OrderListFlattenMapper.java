/*
 * flatMap step of the order-list load. It turns one OrderList response into an Observable that
 * emits each of its orders, so the later map step sees them one by one and toList can collect
 * them.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.model.Order;
import com.dorvanex.app.model.OrderList;

import rx.Observable;
import rx.functions.Func1;

class OrderListFlattenMapper implements Func1 {
    final OrderListViewModel viewModel;

    OrderListFlattenMapper(OrderListViewModel orderListViewModel) {
        this.viewModel = orderListViewModel;
    }

    public Observable<Order> toOrders(OrderList orderList) {
        return Observable.from(orderList.getOrders());
    }

    @Override
    public Object call(Object obj) {
        return toOrders((OrderList) obj);
    }
}
