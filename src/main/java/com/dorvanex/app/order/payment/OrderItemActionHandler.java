/*
 * Action that ignores the value it receives and sets the stored item's status to the string given
 * at construction.
 */
package com.dorvanex.app.order.payment;

import rx.functions.Action1;

class OrderItemActionHandler implements Action1 {
    final String action;
    final OrderViewModel item;

    OrderItemActionHandler(OrderViewModel orderViewModel, String str) {
        this.item = orderViewModel;
        this.action = str;
    }

    @Override
    public void call(Object obj) {
        this.item.setStatus(this.action);
    }
}
