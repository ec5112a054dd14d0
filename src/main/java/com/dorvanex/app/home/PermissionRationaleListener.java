/*
 * Called when the permission library asks for a rationale. Instead of showing one, it checks the
 * coarse location permission again. If the permission is held it locates and loads stores; if not,
 * it ends the refresh and shows the settings dialog.
 */
package com.dorvanex.app.home;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

class PermissionRationaleListener implements RationaleListener {

    final NearbyStoreViewModel owner;

    PermissionRationaleListener(final NearbyStoreViewModel vm) {
        this.owner = vm;
    }

    @Override
    public void showRequestPermissionRationale(int i, Rationale rationale) {
        if (AndPermission.hasPermission(owner.getContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            owner.requestLocation(owner.locationAction());
        } else {
            owner.getRefreshCompleteAction().call();
            owner.showPermissionDialog();
        }
    }
}
