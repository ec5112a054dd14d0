// Stand-in for com.yanzhenjie.permission.SettingDialog (AndPermission 1.0.x API). Written for this
// build.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Tells the user a permission was denied for good and offers the app's system settings page,
 * opened for a result with the given request code.
 */
public class SettingDialog {

    private final AlertDialog.Builder builder;

    SettingDialog(Activity activity, int requestCode) {
        builder = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("Permission needed")
                .setMessage("A permission this feature needs was denied. Grant it in the app settings.")
                .setPositiveButton("Settings", new OpenSettingsListener(activity, requestCode))
                .setNegativeButton(android.R.string.cancel, null);
    }

    public SettingDialog setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textRes, listener);
        return this;
    }

    public void show() {
        builder.show();
    }
}
