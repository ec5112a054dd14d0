/*
 * Serves as the negative-button listener of the permission settings dialog opened by
 * CommonWebViewModel.showPermissionDialog.
 */
package com.dorvanex.app.favorites;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
    final CommonWebViewModel viewModel;

    DialogCancelListener(CommonWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
