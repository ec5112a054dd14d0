/*
 * Camera permission host for the QR scanning screen, which runs a ScanQrViewModel. Permission
 * results are handed to AndPermission, which calls the @PermissionYes or @PermissionNo method
 * whose code matches. A grant, whether given in the dialog or later in system settings, is
 * published on RxBus as true under "permission_camera". A permanent denial opens the settings
 * dialog, and its return comes back through onActivityResult.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.home.ScanQrViewModel;

import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

import java.util.List;

/**
 * <p>Description: 扫码识别二维码</>
 */
public class ScanQrCodeActivity extends ViewModelActivity {

    public static Intent createScanQrCodeIntent(Context context) {
        Intent intent = new Intent(context, ScanQrCodeActivity.class);
        return intent;
    }

    @Override
    public void onViewAttached(BaseViewModel captureModel) {

    }

    @Override
    public BaseViewModel createViewModel() {
        return new ScanQrViewModel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从设置页返回后，如已获得相机权限则发出通知
        if (requestCode == Constants.REQUEST_CODE_SETTING && AndPermission.hasPermission(getContext(), "android.permission.CAMERA")) {
            RxBus.getDefault().send(true, "permission_camera");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, AndPermission never reaches the annotated methods below, and no
        // grant or denial is seen.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs when the camera request is denied. A plain denial does nothing here; only a "don't ask
     * again" denial leads to settings.
     */
    @PermissionNo(Constants.PERMISSION_REQUEST_CODE_CAMERA)
    private void onPermissionFailed(List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, Constants.REQUEST_CODE_SETTING).show();
        }
    }

    @PermissionYes(Constants.PERMISSION_REQUEST_CODE_CAMERA)
    private void onPermissionGranted(List<String> grantedPermissions) {
        // Same signal as the settings return path, so listeners get one message whichever way the
        // grant arrived.
        RxBus.getDefault().send(true, "permission_camera");
    }
}
