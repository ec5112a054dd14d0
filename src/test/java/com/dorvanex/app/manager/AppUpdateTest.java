/*
 * Tests the update check that runs when MainActivity starts, using the version code held in the
 * shared server state. At 7 no dialog appears; at 8 a dialog shows the version and description.
 * Update queues a DownloadManager request when the storage permission is granted, and the
 * broadcast that the download is complete starts the package installer. Without the permission,
 * the app offers the settings instead. After each test the version goes back to 7 and
 * FileProvider's cached roots are cleared by reflection, because the next test's storage
 * directories differ.
 */
package com.dorvanex.app.manager;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.view.activity.MainActivity;
import com.dorvanex.app.view.activity.MainTabsTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppUpdateTest extends AppTestBase {

    /** Restores the version, and drops the file provider's roots, which name this test's storage. */
    @After
    public void restore() throws Exception {
        // Version 7 matches the app, so later tests that start MainActivity see no update dialog.
        state().setVersionCode("7");
        clearFileProviderRoots();
    }

    static void clearFileProviderRoots() throws Exception {
        // sCache is a private static map, which is why get(null) reads it.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * A server version above 7 shows the version and description; update downloads the apk,
     * which installs when its download completes.
     */
    @Test
    public void newerVersionShowsDialogAndUpdateDownloads() throws Exception {
        // A version code above 7 is what makes the dialog appear.
        state().setVersionCode("8");
        // As on a device, the public directories lie in the external storage the file provider shares.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The cache is cleared after the public directory moves, so the provider builds its roots
        // from the new location.
        clearFileProviderRoots();
        // With the write permission granted, Update starts the download instead of the settings
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows exactly these four texts in this order: the version name, the
        // description and its two buttons.
        assertEquals(Arrays.asList("1.0.7", "修复已知问题", "Cancel", "Update now"), texts(dialog.getWindow().getDecorView()));
        MainTabsTest.clickText(dialog.getWindow().getDecorView(), "Update now");
        assertFalse(dialog.isShowing());
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // The most recent request is the one that Update queued; it must point at the download
        // page.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(
                shadowOf(downloads).getRequestCount() - 1));
        assertEquals(Uri.parse(SERVER.getUrl() + "/page/download"), request.getUri());
        assertEquals("Downloading update…", ShadowToast.getTextOfLatestToast());

        // The test writes the apk file itself, one byte long, at the path the app installs from.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "dorvanex/Dorvanex.apk");
        apk.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(apk);
        out.write(1);
        out.close();
        // The broadcast carries the id of the queued request, so the app can match it to its own
        // download.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.getId()));
        settle(200);
        Intent install;
        // Started activities without a MIME type are skipped until the install intent is reached.
        do {
            install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (install != null && install.getType() == null);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The app stores the server's version code in its preferences under update_version_code.
        assertEquals("8", com.dorvanex.app.model.preference.RxPreference.getInstance()
                .getString("update_version_code").get());
    }

    /**
     * Version 7 shows no dialog; cancel only dismisses; update without the storage permission
     * offers the settings instead of downloading.
     */
    @Test
    public void sameVersionNoDialogCancelAndNoPermission() {
        start(MainActivity.class);
        // At version 7, no dialog is created at all.
        assertNull(ShadowDialog.getLatestDialog());
        state().setVersionCode("8");
        start(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        MainTabsTest.clickText(dialog.getWindow().getDecorView(), "Cancel");
        assertFalse(dialog.isShowing());
        // A third start shows the dialog again, so Cancel does not stop later prompts.
        start(MainActivity.class);
        dialog = ShadowDialog.getLatestDialog();
        // The storage permission is never granted in this test, so Update cannot download.
        MainTabsTest.clickText(dialog.getWindow().getDecorView(), "Update now");
        assertFalse(dialog.isShowing());
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // No download request is queued.
        assertEquals(0, shadowOf(downloads).getRequestCount());
        // The newest dialog is now the one that offers the settings.
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        assertTrue(texts(settings.getWindow().getDecorView()).contains("Settings"));
    }
}
