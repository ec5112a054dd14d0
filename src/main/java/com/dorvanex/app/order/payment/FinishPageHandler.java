/*
 * Opens the order detail screen for the created order's id, then finishes the current activity.
 * PayResultViewModel gives one of these to each PayResultItemViewModel it creates, as the card's
 * action.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.view.activity.OrderDetailActivity;

import rx.functions.Action0;

class FinishPageHandler implements Action0 {
    final PayResultViewModel viewModel;

    FinishPageHandler(PayResultViewModel payResultViewModel) {
        this.viewModel = payResultViewModel;
    }

    @Override
    public void call() {
        this.viewModel.getContext().startActivity(OrderDetailActivity.createOrderDetailIntent(this.viewModel.getContext(), this.viewModel.orderCreated.getInfo().getOrderId()));
        this.viewModel.getView().getActivity().finish();
    }
}
