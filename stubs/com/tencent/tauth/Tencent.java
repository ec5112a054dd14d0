// Stand-in for com.tencent.tauth.Tencent of the QQ open SDK, which no registry serves. Written for
// this build: it never hands a share to the QQ client.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Share entry point. No share reaches the client: without it installed the listener gets an
 * error, with it installed a cancel.
 */
public class Tencent {

    static final String CLIENT_PACKAGE = "com.tencent.mobileqq";

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** No client activity is ever started, so no result is ours. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        report(activity, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        report(activity, listener);
    }

    private static void report(Activity activity, IUiListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new ShareResultTask(listener, isInstalled(activity)));
        }
    }

    private static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(CLIENT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
