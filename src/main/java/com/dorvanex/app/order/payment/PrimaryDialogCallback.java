/*
 * Button callback for the cancel confirmation dialog; it calls cancelOrder, which reloads the
 * detail through ReloadAction after success.
 */
package com.dorvanex.app.order.payment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PrimaryDialogCallback implements MaterialDialog.SingleButtonCallback {
    final PrimaryActionHandler handler;

    PrimaryDialogCallback(PrimaryActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        handler.viewModel.cancelOrder();
    }
}
