/*
 * Handles a failed location request. If a last known position is stored, it runs the callback,
 * when one was given, just as a successful fix would; otherwise it shows the permission dialog.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.manager.LocationHelper;

import rx.functions.Action0;
import rx.functions.Action1;

class LocationErrorAction implements Action1<Throwable> {

    final NearbyStoreViewModel owner;

    final Action0 callback;

    LocationErrorAction(final NearbyStoreViewModel vm, final Action0 callback) {
        this.owner = vm;
        this.callback = callback;
    }

    @Override
    public void call(Throwable throwable) {
        if (LocationHelper.lastLatLng != null) {
            if (callback != null) {
                callback.call();
            }
        } else {
            owner.showPermissionDialog();
        }
    }
}
