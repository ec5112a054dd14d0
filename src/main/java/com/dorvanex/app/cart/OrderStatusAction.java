/*
 * Routes a fetched order status on the checkout page. Status "1" calls onPayFail and "2" calls
 * onPaySuccess. Any other value opens the order's detail screen and closes checkout.
 */
package com.dorvanex.app.cart;

import com.dorvanex.app.model.OrderInfo;
import com.dorvanex.app.view.activity.OrderDetailActivity;

import rx.functions.Action1;

class OrderStatusAction implements Action1<OrderInfo> {

    final CheckoutPageViewModel presenter;

    OrderStatusAction(CheckoutPageViewModel presenter) {
        this.presenter = presenter;
    }

    public void handleOrderStatus(OrderInfo payStatus) {
        switch (payStatus.getOrder().getStatus()) {
            case "1":
                presenter.onPayFail();
                break;
            case "2":
                presenter.onPaySuccess();
                break;
            default:
                // paying is cleared before leaving. The order id comes from orderCreated, so that
                // field must be set before any status check.
                presenter.paying = false;
                presenter.getContext().startActivity(OrderDetailActivity.createOrderDetailIntent(presenter.getContext(),
                        presenter.orderCreated.getInfo().getOrderId()));
                presenter.getView().getActivity().finish();
                break;
        }
    }

    @Override
    public void call(OrderInfo orderInfo) {
        handleOrderStatus(orderInfo);
    }
}
