/*
 * Reacts to the location permission result. When permission is granted it requests a location and
 * then loads stores; otherwise it shows the permission dialog.
 */
package com.dorvanex.app.home;

import rx.functions.Action1;

class LocationGrantedAction implements Action1<Boolean> {

    final NearbyStoreViewModel owner;

    LocationGrantedAction(final NearbyStoreViewModel vm) {
        this.owner = vm;
    }

    @Override
    public void call(Boolean granted) {
        if (granted) {
            owner.requestLocation(owner.locationAction());
        } else {
            owner.showPermissionDialog();
        }
    }
}
