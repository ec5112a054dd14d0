/*
 * Builds and sends an Alipay web page share through static state. create stores the callback and
 * activity and makes a fresh message and request. buildWebPage adds a transaction value and an
 * empty web page object, the WebPageBuilder setters fill them in, and send attaches the object to
 * the message and the message to the request before handing it to ShareSdk.alipayApi. Calls must
 * follow that order, one create per share, because a new create replaces the state used by any
 * builder still held.
 */
package com.cyrimex.api.share.alipay;

import android.app.Activity;

import com.alipay.share.sdk.openapi.APMediaMessage;
import com.alipay.share.sdk.openapi.APWebPageObject;
import com.alipay.share.sdk.openapi.SendMessageToZFB;
import com.cyrimex.api.ShareCallback;
import com.cyrimex.api.ShareSdk;
import com.cyrimex.api.image.ImageUtils;

import io.galvafen.utils.common.ToastHelper;
import io.galvafen.utils.util.Strings;

public class AlipayShareHelper {

    /**
     * Read by AlipayEntryActivity when the result arrives, and set to null there.
     */
    public static ShareCallback callback;
    private static Activity activity;
    private static APMediaMessage mediaMessage;
    private static APMediaMessage.IMediaObject mediaObject;
    private static SendMessageToZFB.Req request;

    public static ShareCallback getCallback() {
        return callback;
    }

    public static void setCallback(ShareCallback callback) {
        AlipayShareHelper.callback = callback;
    }

    /**
     * Must be called before buildWebPage, since the builders write into the message and request
     * made here.
     */
    public static MessageBuilder create(Activity activity, ShareCallback callback) {
        setCallback(callback);
        AlipayShareHelper.activity = activity;
        mediaMessage = new APMediaMessage();
        request = new SendMessageToZFB.Req();
        return new MessageBuilder();
    }

    public static class ShareSender {

        public void send() {
            // Attaching the parts here lets the setters run in any order after buildWebPage.
            mediaMessage.mediaObject = mediaObject;
            request.message = mediaMessage;
            //ZFB客户端是否安装
            if (!ShareSdk.alipayApi.isZFBAppInstalled()) {
                ToastHelper.showMessage(activity, "请先安装支付宝客户端！");
            } else if (!ShareSdk.alipayApi.isZFBSupportAPI()) {
                ToastHelper.showMessage(activity, "当前版本不支持分享，请先更新支付宝版本！");
            } else {
                //发送请求
                ShareSdk.alipayApi.sendReq(request);
            }
        }
    }

    public static class MessageBuilder {

        public WebPageBuilder buildWebPage() {
            // The transaction value comes from ImageUtils.appendTimestamp applied to "webpage".
            request.transaction = ImageUtils.appendTimestamp("webpage");
            mediaObject = new APWebPageObject();
            return new WebPageBuilder();
        }

    }

    public static class WebPageBuilder extends ShareSender {

        public WebPageBuilder setWebpageUrl(String url) {
            // Values that Strings.isNotEmpty rejects are ignored, leaving any earlier value in
            // place.
            if (Strings.isNotEmpty(url)) {
                ((APWebPageObject) mediaObject).webpageUrl = url;
            }
            return this;
        }

        public WebPageBuilder setTitle(String title) {
            if (Strings.isNotEmpty(title)) {
                mediaMessage.title = title;
            }
            return this;
        }

        public WebPageBuilder setDescription(String description) {
            if (Strings.isNotEmpty(description)) {
                mediaMessage.description = description;
            }
            return this;
        }

        public WebPageBuilder setImageUrl(String url) {
            if (Strings.isNotEmpty(url)) {
                mediaMessage.thumbUrl = url;
            }
            return this;
        }
    }
}
