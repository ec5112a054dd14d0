// Part of the com.yanzhenjie.permission stand-in (AndPermission 1.0.x API). Written for this build.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's details page in the system settings for a result.
 */
class OpenSettingsListener implements DialogInterface.OnClickListener {

    final Activity activity;
    final int requestCode;

    OpenSettingsListener(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
