/*
 * Builds a QQ share request as a Bundle and hands it to ShareSdk.tencent.shareToQQ. with stores
 * the listener, QQStarter stores the activity and starts an empty Bundle, createTargetBuilder
 * marks req_type 1, and the builder chain fills the Bundle until send. All three pieces of state
 * are static, so each call to with replaces the Bundle, activity and listener of any earlier
 * share. QQTargetBuilder extends QQContentBuilder, which extends QQSendBuilder, so each setter
 * limits what can follow: setTargetUrl first, then title, summary and image, then setAppName, then
 * send.
 */
package com.cyrimex.api.share.qq;

import android.app.Activity;
import android.os.Bundle;

import com.cyrimex.api.ShareSdk;
import com.tencent.tauth.IUiListener;

import io.galvafen.utils.util.Strings;

/**
 * QQ分享
 */

public class QQShare {

    private static Activity activity;
    private static Bundle params;
    private static IUiListener listener;

    /**
     * 开始分享QQ
     *
     * @param activity 类型为{@link Activity}
     * @param listener 类型为{@link IUiListener}
     * @return 返回QQ开始类
     */
    public static QQStarter with(Activity activity, IUiListener listener) {
        QQShare.listener = listener;
        return new QQStarter(activity);
    }

    public static class QQStarter {

        /**
         * QQ开始类
         *
         * @param activity 类型为{@link Activity}
         */
        public QQStarter(Activity activity) {
            QQShare.activity = activity;
            params = new Bundle();
        }

        /**
         * 创建目标Builder
         *
         * @return 返回QQ目标Builder
         */
        public QQTargetBuilder createTargetBuilder() {
            // Put before the builder exists, so every QQ share made through createTargetBuilder
            // carries req_type 1 whatever setters follow.
            params.putInt("req_type", 1);
            return new QQTargetBuilder();
        }

    }

    public static class QQTargetBuilder extends QQContentBuilder {

        /**
         * 设置目标地址
         *
         * @param targetUrl 目标地址
         * @return 返回QQ目标Builder
         */
        public QQTargetBuilder setTargetUrl(String targetUrl) {
            // Values that Strings.isNotEmpty rejects are not written, so an earlier value under
            // the key stays in the Bundle.
            if (Strings.isNotEmpty(targetUrl)) {
                params.putString("targetUrl", targetUrl);
            }

            return this;
        }

    }

    public static class QQContentBuilder extends QQSendBuilder {

        /**
         * 设置标题
         *
         * @param title 标题
         * @return 返回QQ内容Builder
         */
        public QQContentBuilder setTitle(String title) {
            if (Strings.isNotEmpty(title)) {
                params.putString("title", title);
            }

            return this;
        }

        /**
         * 设置摘要
         *
         * @param summary 摘要
         * @return 返回QQ内容Builder
         */
        public QQContentBuilder setSummary(String summary) {
            if (Strings.isNotEmpty(summary)) {
                params.putString("summary", summary);
            }

            return this;
        }

        /**
         * 设置图片地址
         *
         * @param imageUrl 图片地址
         * @return 返回QQ内容builder
         */
        public QQContentBuilder setImageUrl(String imageUrl) {
            if (Strings.isNotEmpty(imageUrl)) {
                params.putString("imageUrl", imageUrl);
            }

            return this;
        }

    }

    public static class QQSendBuilder {

        /**
         * 发送
         */
        public void send() {
            // Reads the static activity, params and listener, so it sends the share most recently
            // started by with, even when called on an older builder.
            ShareSdk.tencent.shareToQQ(activity, params, listener);
        }

        /**
         * 设置应用名称
         *
         * @param appName 应用名称
         * @return 返回QQ发送Builder
         */
        public QQSendBuilder setAppName(String appName) {
            // There is no emptiness check here: appName "Demo" is stored as "来自Demo的分享", and null
            // becomes "来自null的分享" through string concatenation.
            params.putString("appName", "来自" + appName + "的分享");
            return this;
        }

    }

}
