/*
 * Holds the process-wide settings and client objects for the WeChat, QQ, Weibo and Alipay SDKs in
 * public static fields. init picks one of two private setups by its flag. Each setup first fills
 * the id, key and scope strings and then calls initSdks, which builds every platform client from
 * those strings, so the strings must be assigned before initSdks runs. Other classes read the
 * static clients afterwards; AlipayShareHelper and AlipayEntryActivity both use alipayApi, so init
 * must run before any share starts.
 */
package com.cyrimex.api;

import android.content.Context;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.IAPApi;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import io.galvafen.utils.util.log.Logger;

/**
 * 三方平台SDK管理
 */
public class ShareSdk {

    /**
     * Every field stays null until init runs, and each later init call overwrites all of them.
     */
    public static String wxAppId;
    public static String wxAppSecret;
    public static String qqAppId;
    public static String weiboAppKey;
    public static String weiboRedirectUrl;
    public static String weiboScope;
    public static IWXAPI wxApi;
    public static Tencent tencent;
    public static IAPApi alipayApi;
    public static String alipayAppId;

    /**
     * Test setup; it differs from initProduct only in the QQ app id string.
     */
    private static void initStage(Context context) {
        //测试环境
        wxAppId = "YOUR_WECHAT_APP_ID";
        wxAppSecret = "YOUR_WECHAT_APP_SECRET";
        qqAppId = "YOUR_QQ_APP_ID_STAGE";
        alipayAppId = "YOUR_ALIPAY_APP_ID";
        weiboAppKey = "YOUR_WEIBO_APP_KEY";
        weiboRedirectUrl = "http://www.baidu.com";
        weiboScope = "email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                + "follow_app_official_microblog," + "invitation_write";
        initSdks(context);
        Logger.i("initStage");
    }

    /**
     * 初始化第三方平台SDK
     *
     * @param uiContext -context
     * @param isStage   -是否为测试环境，false则为生产环境
     */
    public static void init(Context uiContext, boolean isStage) {
        // True selects initStage and false selects initProduct; there is no other path.
        if (isStage) {
            //测试环境配置
            initStage(uiContext);
        } else {
            //生产环境配置
            initProduct(uiContext);
        }
    }

    private static void initProduct(Context context) {
        //生产环境
        wxAppId = "YOUR_WECHAT_APP_ID";
        wxAppSecret = "YOUR_WECHAT_APP_SECRET";
        qqAppId = "YOUR_QQ_APP_ID";
        alipayAppId = "YOUR_ALIPAY_APP_ID";
        weiboAppKey = "YOUR_WEIBO_APP_KEY";
        weiboRedirectUrl = "http://www.baidu.com";
        weiboScope = "email,direct_messages_read,direct_messages_write,"
                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                + "follow_app_official_microblog," + "invitation_write";
        initSdks(context);
        Logger.i("initProduct");
    }

    /**
     * #description: 根据三方平台的配置生成sdk对象
     * #param: [context] -context
     * #return: void
     */
    private static void initSdks(Context context) {
        // Each helper reads the strings assigned just before, so calling initSdks earlier would
        // hand null ids to the SDKs.
        initWechat(context);
        initQq(context);
        initWeibo(context);
        initAlipay(context);
    }

    private static void initAlipay(Context context) {
        alipayApi = APAPIFactory.createZFBApi(context, alipayAppId, false);
    }

    private static void initWechat(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, wxAppId, true);
        // The client is created and then registered under the same app id.
        wxApi.registerApp(wxAppId);
    }

    private static void initQq(Context context) {
        tencent = Tencent.createInstance(qqAppId, context);
    }

    private static void initWeibo(Context context) {
        AuthInfo authInfo = new AuthInfo(context, weiboAppKey, weiboRedirectUrl, weiboScope);
        // WbSdk.install receives the key, redirect address and comma-joined scope list that were
        // set above.
        WbSdk.install(context, authInfo);
    }

}
