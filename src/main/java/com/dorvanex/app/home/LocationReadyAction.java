/*
 * Turns on the refresh indicator, copies the last known coordinates into the store view model and
 * loads stores. LocationHelper.lastLatLng must already be set when this runs.
 */
package com.dorvanex.app.home;

import com.dorvanex.app.manager.LocationHelper;

import rx.functions.Action0;

class LocationReadyAction implements Action0 {

    final NearbyStoreViewModel owner;

    LocationReadyAction(final NearbyStoreViewModel vm) {
        this.owner = vm;
    }

    @Override
    public void call() {
        owner.getSwipeRefreshLayout().setRefreshing(true);

        owner.latitude = LocationHelper.lastLatLng.latitude;
        owner.longitude = LocationHelper.lastLatLng.longitude;

        owner.loadStores();
    }
}
