/*
 * A view-model dialog for an app update. It holds the AppVersion it was given, builds an
 * AppUpdateViewModel from it when the base class asks, and runs an empty bindViewModel hook on
 * attach.
 */
package com.dorvanex.app.view.dialog;

import android.content.Context;

import com.dorvanex.app.model.AppVersion;
import com.dorvanex.app.viewmodel.AppUpdateViewModel;

import io.galvafen.library.viewmodel.ViewModelDialog;

public class VersionDialog extends ViewModelDialog<AppUpdateViewModel> {

    private AppVersion version;

    public VersionDialog(Context context, AppVersion version) {
        super(context);
        this.version = version;
        // Not cancelable, so the back key and outside taps do not close it.
        setCancelable(false);
    }

    public AppUpdateViewModel createVersionViewModel() {
        return new AppUpdateViewModel(version);
    }


    @Override
    public AppUpdateViewModel createViewModel() {
        return createVersionViewModel();
    }

    @Override
    public void onViewAttached(AppUpdateViewModel viewModel) {
        bindViewModel(viewModel);
    }

    public void bindViewModel(AppUpdateViewModel viewModel) {

    }


}
