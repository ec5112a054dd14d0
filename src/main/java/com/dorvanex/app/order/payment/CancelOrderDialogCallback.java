/*
 * Dialog button callback that cancels the order of the click handler's item. OrderItemClickHandler
 * builds it for action "1" and passes it to DialogHelper.create.
 */
package com.dorvanex.app.order.payment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CancelOrderDialogCallback implements MaterialDialog.SingleButtonCallback {
    final OrderItemClickHandler handler;

    CancelOrderDialogCallback(OrderItemClickHandler orderItemClickHandler) {
        this.handler = orderItemClickHandler;
    }

    @Override
    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        this.handler.item.cancelOrder();
    }
}
