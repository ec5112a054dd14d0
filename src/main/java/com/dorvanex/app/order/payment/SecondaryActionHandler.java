/*
 * Handles the second footer button by status: "1" shows the payment choices, "2" asks the user to
 * confirm receipt, and "3" or "4" opens customer service with the order number.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.R;
import com.dorvanex.app.manager.DialogHelper;
import com.dorvanex.app.view.activity.CustomServiceActivity;

import io.galvafen.utils.util.Strings;

import rx.functions.Action1;

class SecondaryActionHandler implements Action1 {
    final OrderDetailViewModel viewModel;

    SecondaryActionHandler(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void handleAction(String status) {
        if (status.equals("1")) {
            viewModel.showPaymentDialog();
        } else if (status.equals("2")) {
            DialogHelper.create(viewModel.getContext(), R.string.order_dialog_confirm_receive,
                    new SecondaryDialogCallback(this)).show();
        } else if (status.equals("3") ||
                Strings.isEquals("4", status)) {
            // Needs orderDetail to be loaded, since the order number is read from it.
            CustomServiceActivity.startServiceWithDesc(viewModel.getContext(), viewModel.orderDetail.getOrderSn());
        }
    }

    @Override
    public void call(Object o) {
        handleAction((String)o);
    }
}
