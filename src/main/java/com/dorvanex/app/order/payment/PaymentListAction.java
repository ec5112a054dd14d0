/*
 * Opens the payment picker on the order detail screen once the payment list arrives. An empty or
 * missing list shows a toast instead.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.model.Payment;
import com.dorvanex.app.view.dialog.PaymentDialog;

import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Collections;

import java.util.List;

import rx.functions.Action1;

class PaymentListAction implements Action1<List<Payment>> {
    final OrderDetailViewModel owner;

    PaymentListAction(OrderDetailViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(List<Payment> payments) {
        if (Collections.isNotEmpty(payments)) {
            PaymentDialog dialog = new PaymentDialog(owner.getContext(), owner.createPaymentAction());
            dialog.setPayments(payments);

            // Preselects the payment type already on the order, if there is one, so the dialog
            // opens with it marked.
            if (owner.orderDetail.getPay() != null) {
                dialog.setSelectedType(owner.orderDetail.getPay().getPayment());
            }

            dialog.refreshList();
        } else {
            ToastHelper.showMessage(owner.getContext(), "网络异常");
        }
    }
}
