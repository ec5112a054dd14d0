/*
 * Bridge from the barcode view's single decode to ScanQrViewModel. The decoded text goes to
 * openResult, which opens it and finishes the scan activity.
 */
package com.dorvanex.app.home;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

/**
 * Hands the decoded text to the scan page.
 */
class ScanResultCallback implements BarcodeCallback {

    final ScanQrViewModel owner;

    ScanResultCallback(ScanQrViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        owner.openResult(result.getText());
    }

    /**
     * Intermediate result points are not used.
     */
    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
