/*
 * Runs the given callback once a location arrives, ignoring the location value itself. A null
 * callback makes a successful fix do nothing.
 */
package com.dorvanex.app.home;

import com.baidu.mapapi.model.LatLng;

import rx.functions.Action0;
import rx.functions.Action1;

class LocationSuccessAction implements Action1<LatLng> {

    final NearbyStoreViewModel owner;

    final Action0 callback;

    LocationSuccessAction(final NearbyStoreViewModel vm, final Action0 callback) {
        this.owner = vm;
        this.callback = callback;
    }

    @Override
    public void call(LatLng location) {
        if (callback != null) {
            callback.call();
        }
    }
}
