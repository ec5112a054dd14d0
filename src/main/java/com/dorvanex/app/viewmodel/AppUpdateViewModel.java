/*
 * Backs the app update dialog. The constructor wraps the AppVersion in an AppVersionView, and the
 * two handlers either try the APK download or just close the dialog.
 */
package com.dorvanex.app.viewmodel;

import android.Manifest;
import android.view.View;

import com.yanzhenjie.permission.AndPermission;
import com.dorvanex.app.R;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.binding.AppUpdateBinding;
import com.dorvanex.app.itemview.AppVersionView;
import com.dorvanex.app.itemview.impl.AppVersionViewImpl;
import com.dorvanex.app.manager.ApkUpdater;
import com.dorvanex.app.model.AppVersion;

import io.galvafen.library.AppManager;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.DialogInterface;

public class AppUpdateViewModel extends BaseViewModel<DialogInterface<AppUpdateBinding>> {

    private AppVersionView appUpdateModel;

    public AppUpdateViewModel(AppVersion appVersion) {

        // Built once here; update() later reads the download link and version code from it.
        appUpdateModel = new AppVersionViewImpl.Builder().bind(appVersion).build();
    }

    @Override
    public void onViewAttached(View view) {

    }

    public AppVersionView getAppUpdateModel() {
        return appUpdateModel;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_app_update;
    }

    public void update() {

        // The download needs WRITE_EXTERNAL_STORAGE; without it the permission settings dialog
        // opens instead and no download starts.
        if (AndPermission.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ApkUpdater.downloadApk(AppManager.currentActivity(), this.appUpdateModel.getLink(), this.appUpdateModel.getCode());
        } else {
            AndPermission.defaultSettingDialog(AppManager.currentActivity(), Constants.REQUEST_CODE_SETTING).show();
        }
        // Runs after either branch, so the update dialog closes whether the download started or
        // the settings dialog opened.
        getView().getDialog().dismiss();
    }


    public void cancel() {
        getView().getDialog().dismiss();
    }
}
