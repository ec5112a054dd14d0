// Stand-in for com.sina.weibo.sdk.share.WbShareHandler of the Weibo 4.x SDK, which no registry
// serves. Written for this build: it never hands a share to the Weibo client.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Shares on behalf of an activity. No share reaches the client: the activity, if it is a
 * {@link WbShareCallback}, hears a failure without the client installed and a cancel with it.
 */
public class WbShareHandler {

    /** Intent extra holding the client's answer: 0 success, 1 cancel, 2 failure. */
    static final String EXTRA_ERRCODE = "_weibo_resp_errcode";

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (activity instanceof WbShareCallback) {
            new Handler(Looper.getMainLooper()).post(
                    new ShareAnswerTask((WbShareCallback) activity, isClientInstalled() ? 1 : 2));
        }
    }

    /** Reads the client's answer from the intent; an intent without one is ignored. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent != null && intent.hasExtra(EXTRA_ERRCODE)) {
            new ShareAnswerTask(callback, intent.getIntExtra(EXTRA_ERRCODE, 2)).run();
        }
    }

    private boolean isClientInstalled() {
        try {
            activity.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
