/*
 * Collects QQ Zone share fields into a static Bundle and passes it to
 * ShareSdk.tencent.shareToQzone through the common ShareBuilder interface. with stores the
 * listener, and the QZoneBuilder constructor stores the activity and starts a new Bundle with
 * req_type 1. The setters then write keys until share sends the Bundle. Because the state is
 * static, a new with call replaces the Bundle and activity of any earlier builder.
 */
package com.cyrimex.api.share.qzone;

import android.app.Activity;
import android.os.Bundle;

import com.cyrimex.api.ShareSdk;
import com.cyrimex.api.share.contract.ShareBuilder;
import com.tencent.tauth.IUiListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * QQ空间分享
 */

public class QZoneShare {

    private static Activity activity;
    private static Bundle params;
    private static IUiListener listener;

    /**
     * 开始QQ空间分享
     *
     * @param activity 类型为{@link Activity}
     * @param listener 类型为{@link IUiListener}
     * @return 返回QQ空间Builder
     */
    public static QZoneBuilder with(Activity activity, IUiListener listener) {
        QZoneShare.listener = listener;
        return new QZoneBuilder(activity);
    }

    public static class QZoneBuilder implements ShareBuilder {

        public QZoneBuilder(Activity activity) {
            QZoneShare.activity = activity;
            params = new Bundle();
            params.putInt("req_type", 1);
        }

        /**
         * 设置目标地址
         *
         * @param targetUrl 目标地址
         * @return 返回ShareBuilder
         */
        @Override
        public ShareBuilder setTargetUrl(String targetUrl) {
            // Unlike the QQ builder, the setters here store their argument with no emptiness
            // check, so null or "" is written under the key as given.
            params.putString("targetUrl", targetUrl);
            return this;
        }

        /**
         * 设置图片地址
         *
         * @param imageUrls 图片地址
         * @return 返回ShareBuilder
         */
        @Override
        public ShareBuilder setImageUrls(String... imageUrls) {
            // The array must not be null, because its length is read. An empty array leaves the
            // "imageUrl" key untouched, while ("a", "b") stores the list [a, b].
            if (imageUrls.length > 0) {
                ArrayList<String> imageUrlList = new ArrayList<>();
                imageUrlList.addAll(Arrays.asList(imageUrls));
                params.putStringArrayList("imageUrl", imageUrlList);
            }

            return this;
        }

        /**
         * 分享内容
         */
        @Override
        public void share() {
            ShareSdk.tencent.shareToQzone(activity, params, listener);
        }

        /**
         * 设置标题
         *
         * @param title 标题
         * @return 返回ShareBuilder
         */
        @Override
        public ShareBuilder setTitle(String title) {
            params.putString("title", title);
            return this;
        }

        /**
         * 设置摘要
         *
         * @param summary 摘要
         * @return 返回ShareBuilder
         */
        @Override
        public ShareBuilder setSummary(String summary) {
            params.putString("summary", summary);
            return this;
        }

    }

}
