/*
 * Dispatches a row's service-button action string. "1" opens the item's payment dialog. "2" asks
 * for confirmation before ConfirmReceiveDialogCallback confirms receipt. "3" or "4" opens customer
 * service with the order's getOrderSn() value. Any other string does nothing.
 */
package com.dorvanex.app.order.payment;

import com.dorvanex.app.R;
import com.dorvanex.app.manager.DialogHelper;
import com.dorvanex.app.view.activity.CustomServiceActivity;

import io.galvafen.utils.util.Strings;

import rx.functions.Action1;

class OrderServiceClickHandler implements Action1 {
    final OrderViewModel item;

    OrderServiceClickHandler(OrderViewModel orderViewModel) {
        this.item = orderViewModel;
    }

    public void handleAction(String str) {
        if (str.equals("1")) {
            this.item.showPaymentDialog();
        } else if (str.equals("2")) {
            DialogHelper.create(this.item.getContext(), R.string.order_dialog_confirm_receive, new ConfirmReceiveDialogCallback(this)).show();
        } else if (str.equals("3") || Strings.isEquals("4", str)) {
            CustomServiceActivity.startServiceWithDesc(this.item.getContext(), this.item.order.getOrderSn());
        }
    }

    @Override
    public void call(Object obj) {
        handleAction((String) obj);
    }
}
