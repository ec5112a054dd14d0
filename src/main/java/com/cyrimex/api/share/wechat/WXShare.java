/*
 * Builds a WeChat webpage message and sends it through ShareSdk.wxApi. with stores the activity,
 * callback and scene; WXStarter creates the request and message; and createWebpageBuilder attaches
 * a WXWebpageObject. The builder chain runs from WXWebpageBuilder through WXContentBuilder and
 * WXMediaBuilder to WXSendAction, and it fills fields until send. All of this state is static and
 * shared with WXImageThread and WXEntryActivity, so a new with call replaces the previous share.
 * While an image download runs, sharing is true and send does nothing; the download thread sends
 * when it finishes.
 */
package com.cyrimex.api.share.wechat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyrimex.api.ShareCallback;
import com.cyrimex.api.ShareSdk;
import com.cyrimex.api.image.ImageUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.Tasks;

/**
 * 微信分享类
 */

public class WXShare {

    static Activity activity;
    private static SendMessageToWX.Req request;
    static WXMediaMessage mediaMessage;
    static WXMediaMessage.IMediaObject mediaObject;
    /**
     * WXEntryActivity reads this callback for a share response and clears it after reporting the
     * result.
     */
    public static ShareCallback api;

    /** 分享场景，默认为微信好友 */
    private static int scene = SendMessageToWX.Req.WXSceneSession;

    /** 微信是否正在分享 */
    static boolean sharing = false;

    /**
     * 开始微信分享
     *
     * @param activity 类型为{@link Activity}
     * @param scene    分享途径，类型为int，朋友圈或好友，其值为：SendMessageToWX.Req.WXSceneSession | SendMessageToWX.Req.WXSceneTimeline
     * @param callback 类型为{@link ShareCallback}，分享回调
     * @return 返回分享开始类
     */
    public static WXStarter with(Activity activity, int scene, ShareCallback callback) {
        WXShare.activity = activity;
        WXShare.setApi(callback);
        WXShare.scene = scene;
        return new WXStarter();
    }

    /**
     * 获取分享回调
     *
     * @return 返回分享回调
     */
    public static ShareCallback getApi() {
        return api;
    }

    /**
     * 设置分享回调
     *
     * @param api 分享回调
     */
    public static void setApi(ShareCallback api) {
        WXShare.api = api;
    }

    public static class WXStarter {

        public WXStarter() {
            mediaMessage = new WXMediaMessage();
            request = new SendMessageToWX.Req();
        }

        public WXWebpageBuilder createWebpageBuilder() {
            request.transaction = ImageUtils.appendTimestamp("webpage");
            mediaObject = new WXWebpageObject();
            // Replaces the message made in the WXStarter constructor with one built around the new
            // webpage object.
            mediaMessage = new WXMediaMessage(mediaObject);
            return new WXWebpageBuilder();
        }

    }

    public static class WXSendAction {

        public void send() {
            // Returns while an image download has sharing set. WXImageThread clears the flag and
            // calls send itself, so an explicit send made during the download is dropped, not
            // queued.
            if (sharing) return;

            // Fields are copied only at this point, so every setter that ran earlier is included,
            // along with any image object WXImageThread swapped in.
            mediaMessage.mediaObject = mediaObject;
            request.message = mediaMessage;
            request.scene = scene;

            // When WeChat is not installed, nothing is sent and no callback fires; only the
            // WXFailToast is posted.
            if (!ShareSdk.wxApi.isWXAppInstalled()) {
                Tasks.handler().post(new WXFailToast(this));
            } else {
                ShareSdk.wxApi.sendReq(request);
            }
        }

    }

    public static class WXMediaBuilder extends WXSendAction {

        /**
         * When true, the shared content is the picture itself, and both setThumbResource and
         * WXImageThread replace mediaObject with a WXImageObject.
         */
        boolean imageMode = false;
        /** 图片加载失败时改用的缩略图资源ID，-1表示不使用 */
        int retryCount = -1;

        public WXMediaBuilder(boolean imageMode) {
            this.imageMode = imageMode;
        }

        public WXMediaBuilder setThumbResource(int resId) {
            // Runs on the calling thread, or on WXImageThread as a fallback; activity must already
            // have been set by with.
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);

            if (imageMode) {
                mediaObject = new WXImageObject(bitmap);
            }

            // A bitmap that failed to decode, shown as null, leaves thumbData unchanged.
            if (bitmap != null) {
                Bitmap thumbnail = ImageUtils.cropCenterSquare(bitmap, 150);
                mediaMessage.thumbData = ImageUtils.toPngBytes(thumbnail, true);

                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                    System.gc();
                }
            }

            return this;
        }

        public WXMediaBuilder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public WXMediaBuilder setImageUrl(String imageUrl) {
            if (Strings.isNotEmpty(imageUrl)) {
                // Set before the thread starts, so a send called right after this returns early.
                // Setters called after this may run after the thread has already sent, so call
                // this last.
                sharing = true;
                new WXImageThread(this, imageUrl).start();
            }

            return this;
        }

    }

    public static class WXContentBuilder extends WXMediaBuilder {

        public WXContentBuilder(boolean imageMode) {
            super(imageMode);
        }

        public WXContentBuilder setTitle(String title) {
            if (Strings.isNotEmpty(title)) {
                mediaMessage.title = title;
            }

            return this;
        }

        public WXContentBuilder setDescription(String description) {
            if (Strings.isNotEmpty(description)) {
                mediaMessage.description = description;
            }

            return this;
        }

    }

    public static class WXWebpageBuilder extends WXContentBuilder {

        public WXWebpageBuilder() {
            super(false);
        }

        /**
         * The cast holds because createWebpageBuilder stored a WXWebpageObject and this builder
         * passes imageMode false, so no image step replaces it.
         */
        public WXWebpageBuilder setWebpageUrl(String webpageUrl) {
            if (Strings.isNotEmpty(webpageUrl)) {
                ((WXWebpageObject) mediaObject).webpageUrl = webpageUrl;
            }

            return this;
        }

    }

}
