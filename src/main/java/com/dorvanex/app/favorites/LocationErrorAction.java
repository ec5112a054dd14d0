/*
 * Handles a failed location request: a cached LocationHelper.lastLatLng is still reported to the
 * page, otherwise the permission settings dialog is shown.
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.manager.LocationHelper;

import rx.functions.Action1;

class LocationErrorAction implements Action1<Throwable> {
    final CommonWebViewModel viewModel;

    LocationErrorAction(CommonWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Throwable throwable) {
        if (LocationHelper.lastLatLng != null) {
            viewModel.scheduleLocationReport();
        } else {
            viewModel.showPermissionDialog();
        }
    }
}
