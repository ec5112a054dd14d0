/*
 * Receives the loaded AppVersion and, when its code converts to an int above 7, posts an
 * AppUpdateDialogTask to the main root view so the dialog shows on that view's UI thread.
 */
package com.dorvanex.app.viewmodel;

import com.dorvanex.app.model.AppVersion;

import io.galvafen.utils.util.Numbers;

import rx.functions.Action1;

class AppVersionAction implements Action1 {
    final MainViewModel viewModel;

    AppVersionAction(MainViewModel viewModel) {

        this.viewModel = viewModel;
    }

    public void onVersionLoaded(AppVersion appVersion) {
        if (appVersion != null && Numbers.toInt(appVersion.getCode()) > 7) {
            //App有新版本
            viewModel.getRootView().post(new AppUpdateDialogTask(this, appVersion));
        }
    }

    @Override
    public void call(Object o) { onVersionLoaded((AppVersion) o);
    }
}
