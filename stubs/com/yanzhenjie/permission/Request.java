// Stand-in for the permission request of AndPermission 1.0.x (com.yanzhenjie.permission). Written
// for this build.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.Arrays;

/**
 * A permission request on an activity. Android answers through the activity's
 * onRequestPermissionsResult, which forwards to {@link AndPermission#onRequestPermissionsResult}.
 */
public class Request implements Rationale {

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];
    private RationaleListener rationaleListener;
    private String[] denied;

    Request(Activity activity) {
        this.activity = activity;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request rationale(RationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    /**
     * Reports success at once when everything is granted; otherwise shows the rationale (if the
     * user denied before) or asks Android for the denied permissions.
     */
    public void send() {
        denied = AndPermission.denied(activity, Arrays.asList(permissions)).toArray(new String[0]);
        if (denied.length == 0) {
            AndPermission.dispatch(activity, requestCode, true, Arrays.asList(permissions));
        } else if (rationaleListener != null && shouldShowRationale()) {
            rationaleListener.showRequestPermissionRationale(requestCode, this);
        } else {
            resume();
        }
    }

    private boolean shouldShowRationale() {
        for (String permission : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void resume() {
        ActivityCompat.requestPermissions(activity, denied, requestCode);
    }

    @Override
    public void cancel() {
        int[] results = new int[denied.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        AndPermission.onRequestPermissionsResult(activity, requestCode, denied, results);
    }
}
