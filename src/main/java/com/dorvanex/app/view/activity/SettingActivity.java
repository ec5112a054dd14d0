/*
 * Settings screen that hosts a SettingViewModel and handles phone call permission results. A
 * grant, given directly or after a trip to system settings, is published on RxBus as true under
 * "permission_call". A "don't ask again" denial opens the settings dialog with
 * REQUEST_CODE_SETTING, so the return is checked in onActivityResult. A grant for request code 13
 * starts RegionManager loading regions.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.manager.RegionManager;
import com.dorvanex.app.favorites.SettingViewModel;

import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

import java.util.List;

/**
 * <p>Description: 设置页面</>
 */
public class SettingActivity extends ViewModelActivity {

    public static Intent createSettingIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    public BaseViewModel createViewModel() {
        return createSettingViewModel();
    }

    public SettingViewModel createSettingViewModel() {
        return new SettingViewModel();
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        // The cast matches what createSettingViewModel returns.
        bindSettingViewModel((SettingViewModel) viewModel);
    }

    public void bindSettingViewModel(SettingViewModel viewModel) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 从设置页返回后，如已获得拨号权限则发出通知
        if (requestCode == Constants.REQUEST_CODE_SETTING && AndPermission.hasPermission(getContext(), "android.permission.CALL_PHONE")) {
            RxBus.getDefault().send(true, "permission_call");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AndPermission uses the request code to call the @PermissionYes or @PermissionNo method
        // below; without this forward none of them run.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * A plain denial does nothing here; only a permanent denial sends the user to settings.
     */
    @PermissionNo(Constants.PERMISSION_REQUEST_CODE_CALL)
    private void onPermissionDenied(List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, Constants.REQUEST_CODE_SETTING).show();
        }
    }

    @PermissionYes(Constants.PERMISSION_REQUEST_CODE_CALL)
    private void onPermissionGranted(List<String> grantedPermissions) {
        // The signal matches the one sent from onActivityResult, so one listener covers both
        // paths.
        RxBus.getDefault().send(true, "permission_call");
    }

    /**
     * Only the grant for request code 13 is handled; a denial for that code calls nothing here.
     */
    @PermissionYes(13)
    private void onWritePermissionGranted(List<String> grantedPermissions) {
        // The region load starts only after this grant arrives.
        RegionManager.getInstance().loadRegions();
    }
}
