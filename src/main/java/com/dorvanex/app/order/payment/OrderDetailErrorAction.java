/*
 * On a failed detail load, hides the footer only when the list is still empty, so rows from an
 * earlier load stay in place.
 */
package com.dorvanex.app.order.payment;

import rx.functions.Action1;

class OrderDetailErrorAction implements Action1<Throwable> {
    final OrderDetailViewModel owner;

    OrderDetailErrorAction(OrderDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Throwable throwable) {
        if (owner.getAdapter().size() == 0) {
            owner.footerViewModel.setVisible(false);
        }
    }
}
