/*
 * Registered by confirmLogout on the confirmation dialog; it starts the logout request through
 * SettingViewModel.logout without reading the dialog or which action fired.
 */
package com.dorvanex.app.favorites;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class LogoutConfirmCallback implements MaterialDialog.SingleButtonCallback {

    final SettingViewModel viewModel;
    
    LogoutConfirmCallback(SettingViewModel viewModel){
        this.viewModel = viewModel;
    }
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
         viewModel.logout();
    }
}
