/*
 * Store detail screen: it builds a StoreDetailViewModel from the store id in its intent and
 * handles phone call permission results. A grant, given in the dialog or later in system settings,
 * is published on RxBus as true under "permission_call". A "don't ask again" denial opens the
 * settings dialog with REQUEST_CODE_SETTING, and onActivityResult checks the permission again on
 * return.
 */
package com.dorvanex.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.store.detail.StoreDetailViewModel;

import io.galvafen.library.rx.bus.RxBus;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.ViewModelActivity;

import java.util.List;

public class StoreDetailActivity extends ViewModelActivity {

    public static Intent createStoreDetailIntent(Context context, String storeId) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("store_id", storeId);
        return intent;
    }

    @Override
    public BaseViewModel createViewModel() {
        return createStoreDetailViewModel();
    }

    public StoreDetailViewModel createStoreDetailViewModel() {
        // The key "store_id" must match the one used in createStoreDetailIntent.
        String id = getIntent().getStringExtra("store_id");
        return new StoreDetailViewModel(id);
    }

    @Override
    public void onViewAttached(BaseViewModel viewModel) {
        // Valid because createViewModel always returns a StoreDetailViewModel.
        bindStoreDetailViewModel((StoreDetailViewModel) viewModel);
    }

    public void bindStoreDetailViewModel(StoreDetailViewModel viewModel) {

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
        // AndPermission turns the request code into a call to the matching annotated method below;
        // this forward is what makes them run.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * A denial without "don't ask again" does nothing here, and the user can be asked again.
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
        // The same tag and value as the settings return, so both grant paths look the same to
        // listeners.
        RxBus.getDefault().send(true, "permission_call");
    }
}
