/*
 * Store list screen: it hosts a NearbyStoreViewModel and reports the location permission state on
 * RxBus under "location_granted_signal". A grant, given directly or after returning from system
 * settings, sends true. A denial marked "don't ask again" sends false, and a plain denial sends
 * nothing. onViewAttached binds nothing.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.home.NearbyStoreViewModel;

import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

import java.util.List;

/**
 * <p>Description: 门店列表页面</>
 */
public class StoreListActivity extends ViewModelActivity {

    public static Intent createStoreListIntent(Context context) {
        Intent intent = new Intent(context, StoreListActivity.class);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new NearbyStoreViewModel();
    }

    @Override
    public void onViewAttached(BaseViewModel storeListViewModel) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从设置页返回后，如已获得定位权限则发出通知
        if (requestCode == Constants.REQUEST_CODE_SETTING && AndPermission.hasPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            RxBus.getDefault().send(true, "location_granted_signal");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwards the result so AndPermission can call the matching @PermissionYes or
        // @PermissionNo method.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionNo(Constants.PERMISSION_REQUEST_CODE_LOCATION)
    private void onPermissionDenied(List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么通知定位权限未获得。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            RxBus.getDefault().send(false, "location_granted_signal");
        }
    }

    @PermissionYes(Constants.PERMISSION_REQUEST_CODE_LOCATION)
    private void onPermissionGranted(List<String> grantedPermissions) {
        RxBus.getDefault().send(true, "location_granted_signal");
    }
}
