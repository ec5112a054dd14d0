/*
 * Sends one Share to WeChat chat, WeChat timeline, Weibo, QQ, QQ Zone or the clipboard on behalf
 * of a given activity. The activity is held weakly, and each SDK path first checks that it is
 * still alive and that a share exists. QQ paths report through QqShareListener and WeChat paths
 * through OfficialShareListener. Both listeners call back into the onShare handlers, which toast
 * the result and clear the WeChat API. Every share method ends by calling the optional
 * ShareCallback once, whether or not anything was sent.
 */
package com.dorvanex.app.manager;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.cyrimex.api.share.ShareFactory;
import com.cyrimex.api.share.qzone.QZoneShare.QZoneBuilder;
import com.cyrimex.api.share.wechat.WXShare;
import com.tencent.tauth.IUiListener;
import com.dorvanex.app.AppContext;
import com.dorvanex.app.R;
import com.dorvanex.app.model.Share;
import com.dorvanex.app.view.activity.WeiBoShareActivity;

import io.galvafen.library.rx.RxProperty;
import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Strings;

import java.lang.ref.WeakReference;

public class ShareHelper {

    /**
     * Weak reference, so this helper does not keep the activity from being garbage collected.
     */
    private WeakReference<Activity> activityRef;
    private RxProperty<Void> events;
    private Share share;
    /**
     * Passed to the WeChat and WeChat timeline shares; Weibo goes through its own activity
     * instead.
     */
    private com.cyrimex.api.ShareCallback weiboListener;
    /**
     * Shared by the QQ and QQ Zone shares.
     */
    private IUiListener qqListener;

    private ShareCallback callback;

    /**
     * The listeners are created here, so each share method finds them already set.
     */
    public ShareHelper(Activity activity, Share share) {
        this.activityRef = new WeakReference<>(activity);
        this.share = share;
        this.events = new RxProperty<>(null, 1);

        initQqListener();
        initWeiboListener();
    }

    private boolean hasActivity() {
        // Returns false once the activity has been collected, and the SDK share methods then skip
        // sending.
        return activityRef != null && activityRef.get() != null;
    }

    private void initQqListener() {
        qqListener = new QqShareListener(this);
    }

    private void initWeiboListener() {
        weiboListener = new OfficialShareListener(this);
    }

    final void onShareComplete() {
        ToastHelper.showMessage(AppContext.getInstance(), AppContext.getInstance().getString(R.string.share_complete));
        // Every outcome resets the WeChat API to null after the toast, whichever channel reported
        // it.
        WXShare.setApi(null);
    }

    final void onShareCancel() {
        ToastHelper.showMessage(AppContext.getInstance(), AppContext.getInstance().getString(R.string.share_cancel));
        WXShare.setApi(null);
    }

    final void onShareFail() {

        ToastHelper.showMessage(AppContext.getInstance(), AppContext.getInstance().getString(R.string.share_fail));
        WXShare.setApi(null);
    }

    public void shareToWeChat() {
        // Sends a webpage card with the link, title, description and image, using the launcher
        // icon as the thumbnail. The result arrives later through weiboListener.
        if (weiboListener != null && hasActivity() && share != null) {
            ShareFactory
                    .createWechatShare(activityRef.get(), weiboListener)
                    .createWebpageBuilder()
                    .setWebpageUrl(share.getLink())
                    .setTitle(share.getTitle())
                    .setDescription(share.getDesc())
                    .setThumbResource(R.drawable.ic_launcher)
                    .setImageUrl(share.getImage())
                    .send();
        }

        // onFinished runs right after the send call, not when the share result arrives.
        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * 设置回调函数
     *
     * @param callback
     */
    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    public void shareToTimeline() {
        // invalid records whether the send branch ran, so the callback fires exactly once on
        // either path.
        boolean invalid = true;
        if (weiboListener != null && hasActivity() && share != null) {
            ShareFactory
                    .createWechatTimelineShare(activityRef.get(), weiboListener)
                    .createWebpageBuilder()
                    .setWebpageUrl(share.getLink())
                    .setTitle(share.getTitle())
                    .setDescription(share.getDesc())
                    .setThumbResource(R.drawable.ic_launcher)
                    .setImageUrl(share.getImage())
                    .send();

            invalid = false;
            if (callback != null) {
                callback.onFinished();
            }
        }

        if (invalid && callback != null) {
            callback.onFinished();
        }
    }

    public void shareToWeibo() {
        // Only the share is checked here, so this requires the activity to still be alive. Weibo
        // sharing runs in its own activity rather than through an SDK listener.
        if (share != null) {
            activityRef.get().startActivity(WeiBoShareActivity.createWeiBoShareIntent(activityRef.get(), share));

        }
        if (callback != null) {
            callback.onFinished();
        }
    }

    public void shareToQq() {
        // The app name from resources is sent along with the target, and results come back through
        // qqListener.
        if (qqListener != null && hasActivity() && share != null) {
            ShareFactory
                    .createQqShare(activityRef.get(), qqListener)
                    .createTargetBuilder()
                    .setTargetUrl(share.getLink())
                    .setImageUrl(share.getImage())
                    .setTitle(share.getTitle())
                    .setSummary(share.getDesc())
                    .setAppName(AppContext.getInstance().getString(R.string.app_name))
                    .send();
        }

        if (callback != null) {
            callback.onFinished();
        }
    }

    public void shareToQzone() {
        if (qqListener != null && hasActivity() && share != null) {
            // QZone takes an array of images, and here that array holds just the single share
            // image.
            QZoneBuilder builder = ShareFactory.createQzoneShare(activityRef.get(), qqListener);
            builder
                    .setTargetUrl(share.getLink())
                    .setImageUrls(new String[]{
                            share.getImage()
                    })
                    .setTitle(share.getTitle())
                    .setSummary(share.getDesc());
            builder.share();
        }

        if (callback != null) {
            callback.onFinished();
        }
    }

    public void copyLink() {
        // Nothing is copied when the link is empty. After a successful copy, a toast confirms it.
        if (share != null && Strings.isNotEmpty(share.getLink()) && share != null) {
            ClipboardManager cm = (ClipboardManager) activityRef.get()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(share.getLink());
            ToastHelper.showMessage(AppContext.getInstance(), AppContext.getInstance().getString(R.string.url_copied));
        }

        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * 分享回调函数
     */
    public interface ShareCallback {
        /**
         * Called once per share method, either after sending or when sending was skipped. It
         * carries no outcome.
         */
        void onFinished();
    }
}
