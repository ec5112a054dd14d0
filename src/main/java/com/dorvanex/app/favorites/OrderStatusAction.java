/*
 * Maps the fetched order status to a pay result for the page. "2" counts as success, while "1" and
 * any other value count as failure. Each branch ends in onPaySuccess or onPayFail, which clear
 * paying and hide loading.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.model.OrderInfo;

import rx.functions.Action1;

class OrderStatusAction implements Action1<OrderInfo> {
    final CommonWebViewModel viewModel;

    OrderStatusAction(CommonWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(OrderInfo orderInfo) {
        switch (orderInfo.getOrder().getStatus()) {
            case "1":
                viewModel.onPayFail();
                break;
            case "2":
                viewModel.onPaySuccess();
                break;
            default:
                viewModel.paying = false;
                viewModel.onPayFail();
                break;
        }
    }
}
