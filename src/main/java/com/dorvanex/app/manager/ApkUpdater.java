package com.dorvanex.app.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.dorvanex.app.R;
import com.dorvanex.app.model.preference.RxPreference;
import com.dorvanex.app.view.receiver.DownloadCompleteReceiver;

import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Files;
import io.galvafen.utils.util.Strings;

import java.io.File;

public class ApkUpdater {

    /**
     * 下载最新的apk
     *
     * @param context
     * @param downloadUrl  下载的url
     * @param newVersionCode 最新的Version
     */
    public static void downloadApk(Context context, String downloadUrl, String newVersionCode) {
        DownloadManager manager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request down = new DownloadManager.Request(Uri.parse(downloadUrl));
        // Since Android 10 a download goes only under a standard public directory.
        File pathFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/dorvanex");
        File apkFile = new File(pathFile + File.separator + "Dorvanex.apk");

        //文件已存在并且版本号相同则安装
        if (apkFile.exists() && Strings.isEquals(RxPreference.getInstance().getString("update_version_code").get(), newVersionCode)) {
            //安装
            installApk(context, apkFile.getAbsolutePath());

        } else {

            try {
                if (!pathFile.exists()) {
                    pathFile.mkdir();
                }
                Files.deleteFiles(apkFile);
                down.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "dorvanex/Dorvanex.apk");
                down.setTitle("Dorvanex.apk");
                down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                final long downloadId = manager.enqueue(down);
                DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(downloadId, apkFile.getAbsolutePath(), newVersionCode);
                context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                ToastHelper.showMessage(context, context.getString(R.string.loading_download));

            } catch (Exception e) {
                e.printStackTrace();
                ToastHelper.showMessage(context, context.getString(R.string.download_failed));
            }
        }
    }

    /**
     * install app
     *
     * @param context
     * @param filePath
     * @return whether apk exist
     */
    public static boolean installApk(Context context, String filePath) {

        Intent intent = new Intent();
        File apkFile = new File(filePath);
        boolean hasApkFile = false;

        if (apkFile != null && apkFile.length() > 0 && apkFile.exists() && apkFile.isFile()) {
            hasApkFile = true;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Uri uriForFile = FileProvider.getUriForFile(context, "com.dorvanex.app.fileProvider", apkFile);
                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");

            } else {

                intent.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory("android.intent.category.DEFAULT");
            context.startActivity(intent);
        }

        return hasApkFile;
    }

}
