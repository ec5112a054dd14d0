/*
 * Takes the payment list fetched for a row and opens a PaymentDialog wired to the row's payment
 * action. When the order already has a payment, that one is preselected. An empty list shows a
 * hard-coded error toast instead of the dialog.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.model.Payment;
import com.dorvanex.app.view.dialog.PaymentDialog;

import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Collections;

import java.util.List;

import rx.functions.Action1;

class PaymentListHandler implements Action1 {
    final OrderViewModel item;

    PaymentListHandler(OrderViewModel orderViewModel) {
        this.item = orderViewModel;
    }

    public void handlePayments(List<Payment> list) {
        if (Collections.isNotEmpty(list)) {
            PaymentDialog paymentDialog = new PaymentDialog(this.item.getContext(), this.item.createPaymentAction());
            paymentDialog.setPayments(list);
            if (this.item.order.getPay() != null) {
                paymentDialog.setSelectedType(this.item.order.getPay().getPayment());
            }
            paymentDialog.refreshList();
            return;
        }
        ToastHelper.showMessage(this.item.getContext(), "网络异常");
    }

    @Override
    public void call(Object obj) {
        handlePayments((List) obj);
    }
}
