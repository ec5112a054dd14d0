package com.dorvanex.app.view.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvanex.app.manager.ApkUpdater;
import com.dorvanex.app.model.preference.RxPreference;

/**
 * Installs the downloaded APK once the download with the given id completes, then stores its
 * version code under "update_version_code" and unregisters itself.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    private long downloadId;
    private String apkPath;
    private String versionCode;

    public DownloadCompleteReceiver(long downloadId, String path, String versionCode) {
        this.downloadId = downloadId;
        this.apkPath = path;
        this.versionCode = versionCode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Completion broadcasts arrive for every download; a missing id reads as -1, and only the
        // matching id triggers the install.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
            ApkUpdater.installApk(context, apkPath);
            RxPreference.getInstance().getString("update_version_code").set(versionCode);
            context.unregisterReceiver(this);
        }
    }
}
