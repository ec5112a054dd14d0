/*
 * Dialog callback for the footer's delete prompt that sends true on address_remove_signal for
 * whatever listens on that channel. It reads neither the dialog, the button nor the parent footer.
 */
package com.dorvanex.app.address;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.galvafen.library.rx.bus.RxBus;

class DeleteConfirmCallback implements MaterialDialog.SingleButtonCallback {

    final AddressFooterModel parent;

    DeleteConfirmCallback(AddressFooterModel parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        RxBus.getDefault().send(true, "address_remove_signal");
    }
}
