/*
 * Error handler on the checkout page. It clears the paying flag, opens the detail screen for the
 * stored order and finishes the checkout activity.
 */
package com.dorvanex.app.cart;

import com.dorvanex.app.view.activity.OrderDetailActivity;

import rx.functions.Action1;

class OrderErrorAction implements Action1<Throwable> {

    final CheckoutPageViewModel presenter;

    OrderErrorAction(CheckoutPageViewModel presenter) {
        this.presenter = presenter;
    }

    public void handleError(Throwable throwable) {
        presenter.paying = false;
        presenter.getContext().startActivity(OrderDetailActivity.createOrderDetailIntent(presenter.getContext(),
                presenter.orderCreated.getInfo().getOrderId()));
        presenter.getView().getActivity().finish();
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }
}
