/*
 * Closes the edit activity when the confirmation dialog built by CancelClickAction invokes it,
 * throwing away unsaved input.
 */
package com.dorvanex.app.address;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CancelDialogCallback implements MaterialDialog.SingleButtonCallback {

    final CancelClickAction owner;

    CancelDialogCallback(CancelClickAction owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Reaches the page through the owning cancel action, since the callback is given only that
        // reference.
        owner.page.getView().getActivity().finish();
    }
}
