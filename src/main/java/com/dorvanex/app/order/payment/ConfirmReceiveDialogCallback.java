/*
 * Dialog button callback that confirms receipt for the item of an OrderServiceClickHandler. That
 * handler builds it for action "2" and passes it to DialogHelper.create.
 */
package com.dorvanex.app.order.payment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmReceiveDialogCallback implements MaterialDialog.SingleButtonCallback {
    final OrderServiceClickHandler handler;

    ConfirmReceiveDialogCallback(OrderServiceClickHandler orderServiceClickHandler) {
        this.handler = orderServiceClickHandler;
    }

    @Override
    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        this.handler.item.confirmReceipt();
    }
}
