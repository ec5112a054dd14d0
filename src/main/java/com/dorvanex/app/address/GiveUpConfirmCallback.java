/*
 * Closes the add-address activity by reaching the page through its parent GiveUpClickAction. The
 * dialog and the chosen button are not read, and no form data is submitted.
 */
package com.dorvanex.app.address;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class GiveUpConfirmCallback implements MaterialDialog.SingleButtonCallback {

    final GiveUpClickAction parent;

    GiveUpConfirmCallback(GiveUpClickAction parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        parent.page.getView().getActivity().finish();
    }
}
