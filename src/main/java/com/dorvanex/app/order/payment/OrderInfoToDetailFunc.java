/*
 * Unwraps the OrderDetail from an OrderInfo response so later steps of the stream, such as
 * OrderDetailAction, receive the detail directly.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.model.OrderDetail;
import com.dorvanex.app.model.OrderInfo;

import rx.functions.Func1;

class OrderInfoToDetailFunc implements Func1<OrderInfo, OrderDetail> {
    final OrderDetailViewModel owner;

    OrderInfoToDetailFunc(OrderDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public OrderDetail call(OrderInfo orderInfo) {
        return orderInfo.getOrder();
    }
}
