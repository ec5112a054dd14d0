/*
 * Button callback for the receipt confirmation dialog; it calls confirmReceipt, whose success
 * reloads the order detail through ReloadAction.
 */
package com.dorvanex.app.order.payment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SecondaryDialogCallback implements MaterialDialog.SingleButtonCallback {
    final SecondaryActionHandler handler;

    SecondaryDialogCallback(SecondaryActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        handler.viewModel.confirmReceipt();
    }
}
