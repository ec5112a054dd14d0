/*
 * Builds a Weibo post from a webpage object, optional text and an optional image, and sends it
 * with a WbShareHandler. with stores the handler, and WeiboStarter creates a new
 * WeiboMultiMessage; createPostBuilder then makes a fresh WebpageObject that the setters fill.
 * share either sends at once or, when an image URL is pending, starts WeiboThumbnailThread. That
 * thread attaches the image through applyThumbnail and then calls share again. All message state
 * is static, so a new with call or a new builder replaces what an earlier one built.
 */
package com.cyrimex.api.share.weibo;

import android.app.Activity;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;

import io.galvafen.utils.util.Strings;

/**
 * 新浪微博分享类
 */

public class WeiboShare {

    private static Activity activity;
    private static WeiboMultiMessage multiMessage;
    private static TextObject textObject;
    private static ImageObject imageObject;
    private static BaseMediaObject mediaObject;
    private static WbShareHandler shareHandler;

    /** 是否正在分享 */
    static volatile boolean sharing = false;

    /**
     * 开始使用新浪微博分享
     *
     * @param activity     类型为{@link Activity}
     * @param shareHandler 类型为{@link WbShareHandler}
     * @return 返回微博分享
     */
    public static WeiboStarter with(Activity activity, WbShareHandler shareHandler) {
        WeiboShare.shareHandler = shareHandler;
        return new WeiboStarter(activity);
    }

    /**
     * 设置分享处理
     *
     * @param shareHandler 类型为{@link WbShareHandler}
     */
    public static void setShareHandler(WbShareHandler shareHandler) {
        // Replaces the handler that share uses at send time, including a send made later by the
        // thumbnail thread.
        WeiboShare.shareHandler = shareHandler;
    }

    /**
     * 应用缩略图
     *
     * @param image     图片
     * @param thumbnail 缩略图
     */
    static void applyThumbnail(Bitmap image, Bitmap thumbnail) {
        // Needs multiMessage from WeiboStarter and mediaObject from WeiboPostBuilder. The full
        // image goes into the message, and the thumbnail goes onto the webpage object.
        imageObject = new ImageObject();
        imageObject.setImageObject(image);
        multiMessage.imageObject = imageObject;
        mediaObject.setThumbImage(thumbnail);
    }

    public static class WeiboStarter {

        public WeiboStarter(Activity activity) {
            multiMessage = new WeiboMultiMessage();
            WeiboShare.activity = activity;
        }

        public WeiboPostBuilder createPostBuilder() {
            return new WeiboPostBuilder();
        }

    }

    public static class WeiboPostBuilder {

        private String pendingImageUrl;

        public WeiboPostBuilder() {
            WeiboShare.mediaObject = new WebpageObject();
            // Each builder gives its webpage object a new identifier from Utility.generateGUID.
            WeiboShare.mediaObject.identify = Utility.generateGUID();
        }

        public WeiboPostBuilder setThumbnail(Bitmap thumbnail) {
            // 暂不支持，始终返回null
            return null;
        }

        public WeiboPostBuilder setActionUrl(String actionUrl) {
            if (Strings.isNotEmpty(actionUrl)) {
                mediaObject.actionUrl = actionUrl;
            }

            return this;
        }

        public void share() {
            // Returns while a thumbnail download is running, because the thread calls share itself
            // when it finishes.
            if (sharing) return;

            if (pendingImageUrl != null) {
                String imageUrl = pendingImageUrl;
                // Cleared before the thread starts, so the thread's own share call sends the post
                // instead of starting another download.
                pendingImageUrl = null;
                sharing = true;
                new WeiboThumbnailThread(this, imageUrl).start();
                return;
            }

            multiMessage.mediaObject = mediaObject;
            shareHandler.shareMessage(multiMessage, false);
        }

        public WeiboPostBuilder setTitle(String title) {
            if (Strings.isNotEmpty(title)) {
                mediaObject.title = title;
            }

            return this;
        }

        public WeiboPostBuilder setDescription(String description) {
            if (Strings.isNotEmpty(description)) {
                mediaObject.description = description;
            }

            return this;
        }

        public WeiboPostBuilder setText(String text) {
            if (Strings.isNotEmpty(text)) {
                // Each call makes a new TextObject; text that Strings.isNotEmpty rejects leaves
                // any earlier text object in place.
                textObject = new TextObject();
                textObject.text = text;
                multiMessage.textObject = textObject;
            }

            return this;
        }

        public WeiboPostBuilder setImageUrl(String imageUrl) {
            if (Strings.isNotEmpty(imageUrl)) {
                // The thumbnail thread starts in share(), after all other setters have run, and
                // sending is then left to the thread.
                pendingImageUrl = imageUrl;
            }

            return this;
        }

    }

}
