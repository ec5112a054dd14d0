package com.dorvanex.app.home;

import rx.functions.Action1;

/**
 * Camera permission granted (now or from the settings page): start scanning.
 */
class CameraGrantedAction implements Action1<Boolean> {

    final ScanQrViewModel owner;

    CameraGrantedAction(ScanQrViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean granted) {
        owner.startScan();
    }
}
