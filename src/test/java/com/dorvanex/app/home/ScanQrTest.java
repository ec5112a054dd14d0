/*
 * Tests the QR scanner without a camera: decode posts a decode-succeeded message, carrying a
 * BarcodeResult for the given text, to the BarcodeView's private result handler. A goods code must
 * start the goods detail and finish the scanner, and a web address must start the web page.
 * Without the camera permission, the test checks that a decoded code starts nothing until the
 * permission result arrives.
 */
package com.dorvanex.app.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.dorvanex.app.view.activity.CommonWebViewActivity;
import com.dorvanex.app.view.activity.GoodDetailActivity;
import com.dorvanex.app.view.activity.ScanQrCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanQrTest extends ShopTestBase {

    /**
     * The same one-permission array serves both for granting and for the permission result
     * delivered to the activity.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    /** Hands the scanner a decoded code, as its decoder thread does. */
    private static void decode(Activity scan, String text) throws Exception {
        BarcodeView view = shown(root(scan), BarcodeView.class).get(0);
        // The handler is a private field of BarcodeView, so it is read by reflection.
        Field f = BarcodeView.class.getDeclaredField("resultHandler");
        f.setAccessible(true);
        // sendToTarget only queues the message; the settle below lets the handler run and the
        // activity react.
        Message.obtain((Handler) f.get(view), com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        settle(300);
    }

    /** With the camera allowed, a goods code opens that goods, a web address its page. */
    @Test
    public void scannedCodesOpenGoodsAndWebPages() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        Activity scan = start(ScanQrCodeActivity.class);
        // The id query parameter of the goods code becomes the detail's "data" extra.
        decode(scan, "dorvanex://product?id=104");
        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("104", opened.getStringExtra("data"));
        // The scanner closes itself after opening the goods.
        assertTrue(scan.isFinishing());

        // A fresh scanner is started because the first is finishing.
        scan = start(ScanQrCodeActivity.class);
        decode(scan, SERVER.getUrl() + "/page/promo");
        opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Without the camera the scanner asks for it (code 11) and only starts once it is granted. */
    @Test
    public void scannerWaitsForCameraPermission() throws Exception {
        Activity scan = start(ScanQrCodeActivity.class);
        // Without the permission, starting the scanner only requests it, with request code 11.
        assertEquals(11, shadowOf(scan).getLastRequestedPermission().requestCode);
        // Any intent queued at startup is removed here, so the null below concerns only the
        // decoded code.
        shadowOf(scan).getNextStartedActivity();
        decode(scan, "dorvanex://product?id=104");
        assertNull(shadowOf(scan).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // The test grants the permission and then delivers the result to the activity itself, with
        // the same code 11.
        scan.onRequestPermissionsResult(11, CAMERA, new int[] {PackageManager.PERMISSION_GRANTED});
        settle(300);
        decode(scan, "dorvanex://product?id=104");
        // Once started, the scanner handles the same code and opens goods 104.
        assertEquals("104", shadowOf(scan).getNextStartedActivity().getStringExtra("data"));
    }
}
