/*
 * Backs the header card of the store detail list and its actions. The constructor wraps the
 * StoreDetail into a display model. Its phone, share data, coordinates and address feed the
 * handlers for calling the store, opening a share dialog, going to the main screen and starting
 * driving directions in an external map app.
 */
package com.dorvanex.app.store.detail;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.yanzhenjie.permission.AndPermission;
import com.dorvanex.app.R;
import com.dorvanex.app.bean.Constants;
import com.dorvanex.app.binding.StoreDetailHeaderBinding;
import com.dorvanex.app.manager.LocationHelper;
import com.dorvanex.app.model.Share;
import com.dorvanex.app.model.StoreDetail;
import com.dorvanex.app.view.activity.MainActivity;
import com.dorvanex.app.view.dialog.ShareDialog;
import com.dorvanex.app.itemview.StoreDetailView;
import com.dorvanex.app.itemview.impl.StoreDetailViewImpl;

import io.galvafen.library.AppManager;
import io.galvafen.library.viewmodel.BaseViewModel;
import io.galvafen.library.viewmodel.view.ViewInterface;
import io.galvafen.utils.common.ToastHelper;

public class StoreHeaderViewModel extends BaseViewModel<ViewInterface<StoreDetailHeaderBinding>> {
    private StoreDetailView storeViewModel;



    public StoreHeaderViewModel(StoreDetail storeDetail) {
        this.storeViewModel = new StoreDetailViewImpl.Builder()
                .bind(storeDetail)
                .build();

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_store_detail_header;
    }

    @Override
    public void onViewAttached(View view) {

    }

    public void callStore() {

        // With CALL_PHONE granted the call starts directly. Otherwise only the permission request
        // is sent, with CallPhoneRationaleListener supplying the rationale dialog, and the call
        // happens on a later tap once granted.
        if (AndPermission.hasPermission(getContext(), Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+(String) storeViewModel.getStorePhone().getValue()));
            getContext().startActivity(intent);
        } else {
            AndPermission.with(AppManager.currentActivity())
                    .requestCode(Constants.PERMISSION_REQUEST_CODE_CALL)
                    .permission(Manifest.permission.CALL_PHONE)
                    .rationale(new CallPhoneRationaleListener(this))
                    .send();
        }

    }

    public void share() {
        // Without share data the tap does nothing.
        if(storeViewModel.getShare().getValue() == null) return;
        new ShareDialog(getContext(), (Share) storeViewModel.getShare().getValue()).show();
    }

    public void goHome() {
        getContext().startActivity(MainActivity.newIntent(getContext()));
    }

    public void navigateToMap() {
        try {
            // The URI puts the last known location and address as the origin and the store's lat,
            // lng and address as the destination. It uses driving mode and targets the package
            // named in its Intent fragment. Intent.getIntent can throw on a malformed URI, and
            // startActivity can throw when no app handles it.
            Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:"+ LocationHelper.lastLatLng.latitude+","+ LocationHelper.lastLatLng.longitude+"|name:"+ LocationHelper.lastAddress+"&" +
                    "destination=latlng:"+(String) storeViewModel.getLat().getValue()+","+(String) storeViewModel.getLng().getValue()+"|name:"+(String) storeViewModel.getStoreAddress().getValue()+
                    "&mode=driving&" +
                    "src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showMessage(getContext(), "尚未安装百度地图");
        }
    }

    public StoreDetailView getStoreViewModel() {
        return storeViewModel;
    }
}
