/*
 * Handles a successful location request by scheduling the page report; it ignores the emitted
 * LatLng and the report reads LocationHelper.lastLatLng.
 */
package com.dorvanex.app.favorites;

import com.baidu.mapapi.model.LatLng;

import rx.functions.Action1;

class LocationSuccessAction implements Action1<LatLng> {
    final CommonWebViewModel viewModel;

    LocationSuccessAction(CommonWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(LatLng latLng) {
        viewModel.scheduleLocationReport();
    }
}
