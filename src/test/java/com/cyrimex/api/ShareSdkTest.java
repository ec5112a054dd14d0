/*
 * Robolectric tests of the sharing layer, run with no share client apps installed. The first test
 * taps each share button of the demo activity, compares the toast each path ends in, and reads
 * each share object's private message fields to see what was built. It also shares images
 * downloaded from the stub server and decodes the bytes that were attached. The second test plays
 * the WeChat and Alipay clients answering: it opens the app's entry activities with each answer,
 * then checks what the waiting callback heard and that the callback was cleared.
 */
package com.cyrimex.api;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.cyrimex.api.callback.CallbackHolder;
import com.cyrimex.api.demo.ShareDemoActivityShare;
import com.cyrimex.api.share.ShareFactory;
import com.cyrimex.api.share.alipay.AlipayShareHelper;
import com.cyrimex.api.share.qq.QQShare;
import com.dorvanex.app.wxapi.WXEntryActivity;
import com.cyrimex.api.share.wechat.WXShare;
import com.cyrimex.api.share.weibo.WeiboShare;
import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.apshare.ShareEntryActivity;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dorvanex.app.favorites.FavoritesTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareSdkTest extends AppTestBase {

    /** Records the outcomes it hears. */
    static class Answers extends DefaultShareCallback {
        /**
         * Holds the outcomes in call order. Tests compare the whole list, so an extra or a missing
         * callback fails the assertion.
         */
        final List<String> heard = new ArrayList<>();

        @Override
        public void onSuccess() {
            heard.add("success");
        }

        @Override
        public void onCancel() {
            heard.add("cancel");
        }

        @Override
        public void onFail() {
            heard.add("fail");
        }

        @Override
        public void onFinish() {
            heard.add("finish");
        }
    }

    /**
     * Clearing earlier toasts first means the returned text comes from this click, or is null if
     * no toast appeared within the settle time.
     */
    static String tap(Activity a, int button) {
        ShadowToast.reset();
        a.findViewById(button).performClick();
        settle(1500);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The demo's buttons reach each target's SDK through ShareFactory; the app-less answers are toasted. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void demoButtonsReachEachSdk() {
        // Init has to run before the demo opens, and the next line pins the QQ id that this flag
        // selects.
        ShareSdk.init(RuntimeEnvironment.getApplication(), true);
        assertEquals("YOUR_QQ_APP_ID_STAGE", ShareSdk.qqAppId);
        ShareDemoActivityShare demo = start(ShareDemoActivityShare.class);
        assertEquals("分享失败", tap(demo, R.id.btn_qq));
        // Reads the QQ share's private params through the reflective helper, showing what the
        // share was built with even though it failed.
        assertEquals("分享title", ((Bundle) field(QQShare.class, "params")).getString("title"));
        assertEquals("分享失败", tap(demo, R.id.btn_qqzone));
        assertEquals("请先安装支付宝客户端！", tap(demo, R.id.btn_alipay));
        assertEquals("您的微信版本过低或未安装微信，需要安装微信才能使用...", tap(demo, R.id.btn_wechat_moments));
        assertEquals("分享title", ((WXMediaMessage) field(WXShare.class, "mediaMessage")).title);
        // The session button's toast is ignored; only its built title is checked, and it differs
        // from the moments title.
        tap(demo, R.id.btn_wechat_session);
        assertEquals("我是title", ((WXMediaMessage) field(WXShare.class, "mediaMessage")).title);

        // A post carries the downloaded picture; one whose image fails to load is still sent, and
        // each answer reaches the callback.
        Answers weibo = new Answers();
        // The following posts are expected to report to this recorder through the demo's callback
        // field.
        demo.callback = weibo;
        ShareFactory.createWeiboShare(demo, demo.weiboHandler).createPostBuilder()
                .setImageUrl(SERVER.getUrl() + "/img/wb.png").share();
        settle(1500);
        // The posted bytes decode to a bitmap 400 pixels wide, so the downloaded picture's data
        // reached the message.
        byte[] posted = ((WeiboMultiMessage) field(WeiboShare.class, "multiMessage")).imageObject.imageData;
        assertEquals(400, BitmapFactory.decodeByteArray(posted, 0, posted.length).getWidth());
        ShareFactory.createWeiboShare(demo, demo.weiboHandler).createPostBuilder()
                .setImageUrl(SERVER.getUrl() + "/missing.png").share();
        settle(1500);
        // Exactly one answer is expected per post, and both are fail; the second entry shows that
        // the missing image did not stop its callback.
        assertEquals(Arrays.asList("fail", "fail"), weibo.heard);

        tap(demo, R.id.btn_sina);
        // The Sina button's media object carries the demo's link as its action address.
        assertEquals("http://share-demo.example/", ((BaseMediaObject) field(WeiboShare.class, "mediaObject")).actionUrl);

        // An image share sends the downloaded picture, not its thumbnail.
        WXShare.with(demo, SendMessageToWX.Req.WXSceneSession, null);
        // The preceding static call sets the session scene with no callback, and the builder then
        // sends an image message.
        new WXShare.WXMediaBuilder(true).setImageUrl(SERVER.getUrl() + "/img/wx.png").send();
        settle(1500);
        byte[] image = ((WXImageObject) field(WXShare.class, "mediaObject")).imageData;
        assertEquals(400, BitmapFactory.decodeByteArray(image, 0, image.length).getWidth());
    }

    /** The app's WeChat and Alipay entry screens hand the client's answer to the waiting callback, once. */
    @Test
    public void entryActivitiesHandAnswersToCallbacks() {
        Activity host = start(ShareDemoActivityShare.class);
        Answers wechat = new Answers();
        ShareFactory.createWechatShare(host, wechat);
        SendMessageToWX.Resp cancel = new SendMessageToWX.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Activity entry = wechatAnswers(host, cancel);
        assertEquals(Arrays.asList("cancel"), wechat.heard);
        assertTrue(entry.isFinishing());
        // Once the cancel has been delivered, the static API handle is cleared.
        assertNull(WXShare.getApi());

        Answers login = new Answers();
        // The auth answer is delivered through the holder's callback rather than through a
        // share's.
        CallbackHolder.setCallback(login);
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "c0de";
        wechatAnswers(host, auth);
        assertEquals(Arrays.asList("success"), login.heard);
        // The entry activity leaves the auth code in its static field.
        assertEquals("c0de", WXEntryActivity.code);

        Answers alipay = new Answers();
        ShareFactory.createAlipayShare(host, alipay);
        // An error code of 0 in this extra is expected to count as success.
        entry = start(ShareEntryActivity.class, new Intent(host, ShareEntryActivity.class)
                .putExtra("_alipay_resp_errcode", 0));
        assertEquals(Arrays.asList("success"), alipay.heard);
        assertTrue(entry.isFinishing());
        assertNull(AlipayShareHelper.getCallback());
    }

    /** Sends the answer as the WeChat client does and opens the app's entry screen with it. */
    static Activity wechatAnswers(Activity host, BaseResp resp) {
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields into the bundle in the SDK's own format.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = host.getPackageName();
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        args.bundle = bundle;
        // The content names the app's WeChat id, as a real client answer's would.
        args.content = "weixin://sendresp?appid=" + ShareSdk.wxAppId;
        MMessageActV2.send(host, args);
        // send only starts an activity. Robolectric records that intent, and the test then opens
        // it as the entry screen with the token extra added.
        Intent answer = shadowOf(host).getNextStartedActivity().putExtra("wx_token_key", args.token);
        return start(WXEntryActivity.class, answer);
    }
}
