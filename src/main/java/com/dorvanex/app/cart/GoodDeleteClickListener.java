package com.dorvanex.app.cart;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Deletes the confirmed cart line through the presenter once the dialog is accepted.
 */
class GoodDeleteClickListener implements MaterialDialog.SingleButtonCallback {
    final GoodDeleteConfirmer parent;

    GoodDeleteClickListener(GoodDeleteConfirmer parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        parent.presenter.removeItem(parent.goodId);
    }
}
