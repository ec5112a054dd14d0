/*
 * Reacts to a boolean resume signal on the checkout page by re-checking the order status, except
 * for ALIPAY_APP payments.
 */
package com.dorvanex.app.cart;

import com.dorvanex.app.bean.Constants;

import rx.functions.Action1;

class OrderPollAction implements Action1<Boolean> {

    final CheckoutPageViewModel presenter;

    OrderPollAction(CheckoutPageViewModel presenter) {
        this.presenter = presenter;
    }

    public void handleRefresh(Boolean resumed) {
        // All four must hold: resumed is true, an order exists, the view is attached and payMethod
        // is not ALIPAY_APP.
        if (resumed && presenter.orderCreated != null && presenter.isAttach() && presenter.payMethod != Constants.ALIPAY_APP) {
            presenter.paying = false;
            presenter.checkOrderStatus();
        }
    }

    @Override
    public void call(Boolean resumed) {
        handleRefresh(resumed);
    }
}
