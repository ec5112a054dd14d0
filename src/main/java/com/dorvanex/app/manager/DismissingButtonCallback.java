package com.dorvanex.app.manager;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DismissingButtonCallback implements MaterialDialog.SingleButtonCallback {
    final MaterialDialog.SingleButtonCallback callback;

    DismissingButtonCallback(MaterialDialog.SingleButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
        callback.onClick(dialog, which);
    }
}
