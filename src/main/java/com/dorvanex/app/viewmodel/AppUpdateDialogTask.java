/*
 * A Runnable that, when run, builds a VersionDialog for the given AppVersion with the context of
 * the parent's MainViewModel and shows it.
 */
package com.dorvanex.app.viewmodel;

import com.dorvanex.app.model.AppVersion;
import com.dorvanex.app.view.dialog.VersionDialog;

class AppUpdateDialogTask implements Runnable {
    final AppVersionAction parent;
    final AppVersion version;

    AppUpdateDialogTask(AppVersionAction parent, AppVersion version) {
        this.parent = parent;
        this.version = version;
    }

    @Override
    public void run() {
        new VersionDialog(this.parent.viewModel.getContext(), version).show();
    }
}
