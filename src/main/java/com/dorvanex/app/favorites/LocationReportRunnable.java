/*
 * Sends the cached location to the page by running setLocation in the WebView. For example,
 * latitude 30.5 and longitude 114.3 produce "javascript:setLocation(30.5,114.3)".
 */
package com.dorvanex.app.favorites;

import com.dorvanex.app.manager.LocationHelper;

class LocationReportRunnable implements Runnable {
    final CommonWebViewModel viewModel;

    LocationReportRunnable(CommonWebViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // Skips the call when the view model is detached or the WebView has been destroyed.
        if (viewModel.isAttach() && viewModel.webView != null) {
            double lat = LocationHelper.lastLatLng.latitude;
            double lng = LocationHelper.lastLatLng.longitude;
            String js = "javascript:" + "setLocation(" + String.valueOf(lat) + "," + String.valueOf(lng) + ")";
            viewModel.webView.loadUrl(js);
        }
    }
}
