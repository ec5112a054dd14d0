/*
 * Dialog button callback for the exit confirmation. It reaches the page through the click action's
 * presenter and finishes the hosting activity without checking which action was pressed.
 */
package com.dorvanex.app.cart;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ExitDialogCallback implements MaterialDialog.SingleButtonCallback {

    final ExitClickAction exitAction;

    ExitDialogCallback(ExitClickAction exitAction) {
        this.exitAction = exitAction;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        exitAction.presenter.getView().getActivity().finish();
    }
}
