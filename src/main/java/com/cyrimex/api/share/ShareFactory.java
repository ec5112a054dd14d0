/*
 * Static entry points that each return a builder for one share target: Weibo, QQ, QZone, WeChat
 * chat, WeChat timeline or Alipay. Each method only passes its arguments on to that platform
 * class's with or create method. QQ and QZone take the IUiListener, Weibo takes the
 * WbShareHandler, and WeChat and Alipay take a ShareCallback directly.
 */
package com.cyrimex.api.share;

import android.app.Activity;

import com.cyrimex.api.ShareCallback;
import com.cyrimex.api.share.alipay.AlipayShareHelper;
import com.cyrimex.api.share.qq.QQShare;
import com.cyrimex.api.share.qzone.QZoneShare;
import com.cyrimex.api.share.weibo.WeiboShare;
import com.cyrimex.api.share.wechat.WXShare;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;

/**
 * @Desc: 提供wechat qq weibo分享方法，设置分享内容
 */
public class ShareFactory {

    //#weibo-------------------------------------------------------------------------------------------------------------
    //微博分享，指定分享方法
    public static WeiboShare.WeiboStarter createWeiboShare(Activity activity,
                                                           WbShareHandler handler) {
        WeiboShare.WeiboStarter weiboStarter = WeiboShare.with(activity, handler);
        return weiboStarter;
    }

    //#qq-------------------------------------------------------------------------------------------
    //QQ分享，指定分享方法
    public static QQShare.QQStarter createQqShare(Activity activity, IUiListener uiListener) {
        // ShareActivity.uiListener is the listener that its onActivityResult hands QQ results to.
        return QQShare.with(activity, uiListener);
    }

    //#wechat-------------------------------------------------------------------------------------------
    //微信分享，指定分享方法
    public static WXShare.WXStarter createWechatShare(Activity activity, ShareCallback listener) {
        // The 0 here and the 1 in createWechatTimelineShare are the only difference between the
        // two WeChat factories.
        WXShare.WXStarter wxStarter = WXShare.with(activity, 0, listener);
        return wxStarter;
    }

    //#qzone-------------------------------------------------------------------------------------------
    //QQ空间分享，指定分享方法
    public static QZoneShare.QZoneBuilder createQzoneShare(Activity activity,
                                                           IUiListener uiListener) {
        // Takes the same kind of IUiListener as createQqShare.
        return QZoneShare.with(activity, uiListener);
    }

    //#-------------------------------------------------------------------------------------------
    //微信朋友圈分享，指定分享方法
    public static WXShare.WXStarter createWechatTimelineShare(Activity activity,
                                                              ShareCallback listener) {
        // Same as createWechatShare except for the 1 passed to WXShare.with.
        WXShare.WXStarter wxStarter = WXShare.with(activity, 1, listener);
        return wxStarter;
    }

    //#-------------------------------------------------------------------------------------------
    //支付宝分享，指定分享方法
    public static AlipayShareHelper.MessageBuilder createAlipayShare(Activity activity,
                                                                     ShareCallback callback) {
        // create also stores the callback statically in AlipayShareHelper, replacing any earlier
        // one; AlipayEntryActivity reads it back when the result arrives.
        AlipayShareHelper.MessageBuilder builder = AlipayShareHelper.create(activity, callback);
        return builder;
    }

}
