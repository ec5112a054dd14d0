/*
 * Click action that opens the QR code scanning screen.
 */
package com.dorvanex.app.home;

import android.view.View;

import com.dorvanex.app.view.activity.ScanQrCodeActivity;

import rx.functions.Action1;

class ScanQrClickAction implements Action1 {

    final HomeViewModel host;

    ScanQrClickAction(HomeViewModel host) {
        this.host = host;
    }

    public void openScanQr(View view) {
        host.getContext().startActivity(ScanQrCodeActivity.createScanQrCodeIntent(host.getContext()));
    }

    /**
     * Raw Action1: the argument is cast to View, so anything else throws ClassCastException.
     */
    @Override
    public void call(Object arg) {
        openScanQr((View) arg);
    }
}
