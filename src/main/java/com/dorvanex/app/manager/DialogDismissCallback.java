/*
 * MaterialDialog button callback that dismisses the dialog whichever action was pressed; it holds
 * no state, so one instance can serve many dialogs.
 */
package com.dorvanex.app.manager;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class DialogDismissCallback implements MaterialDialog.SingleButtonCallback {
    @Override
    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
        materialDialog.dismiss();
    }
}
