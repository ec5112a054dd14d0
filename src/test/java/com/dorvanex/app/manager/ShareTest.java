/*
 * Drives the share sheet from goods detail, settings and store detail. It checks what reaches each
 * share SDK and what lands on the clipboard. The sheet is a dialog: shareTo taps one of its
 * targets in the latest dialog and returns the toast shown afterwards. The data handed to each SDK
 * is read back from its class with field(). Each check needs a logged-in user and a settled
 * screen, and the sheet is opened again before every target.
 */
package com.dorvanex.app.manager;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cyrimex.api.share.qq.QQShare;
import com.cyrimex.api.share.qzone.QZoneShare;
import com.cyrimex.api.share.wechat.WXShare;
import com.cyrimex.api.share.weibo.WeiboShare;
import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.R;
import com.dorvanex.app.view.activity.GoodDetailActivity;
import com.dorvanex.app.view.activity.SettingActivity;
import com.dorvanex.app.view.activity.StoreDetailActivity;
import com.dorvanex.app.view.activity.WeiBoShareActivity;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dorvanex.app.favorites.FavoritesTest.click;
import static com.dorvanex.app.favorites.FavoritesTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends AppTestBase {

    /**
     * Toast expected from both WeChat targets when no WeChat app is installed; the message is
     * still built before this toast, so its fields can be checked afterwards.
     */
    static final String NO_WECHAT = "您的微信版本过低或未安装微信，需要安装微信才能使用...";

    /** The visible image view showing the drawable resource. */
    public static View icon(View root, int res) {
        // Scans every ImageView under root, and isShown skips hidden ones. The shadow records
        // which resource each drawable was created from, so the match is by drawable resource
        // rather than by view id. It throws an AssertionError naming the resource when nothing
        // matches.
        for (ImageView v : all(root, ImageView.class)) {
            if (v.isShown() && v.getDrawable() != null && shadowOf(v.getDrawable()).getCreatedFromResId() == res) {
                return v;
            }
        }
        throw new AssertionError("no icon " + res);
    }

    /** Taps a target of the open share sheet and returns the toast the app then shows. */
    public static String shareTo(String target) {
        // Clears earlier toasts so an older message is not read as this tap's result.
        ShadowToast.reset();
        click(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), target));
        // Gives the share call time to run before the toast is read.
        settle(1500);
        return ShadowToast.getTextOfLatestToast();
    }

    public static String clipboard() {
        // Reads the current clip as text through the system clipboard service.
        return ((ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    /** Goods detail's share reaches each target's SDK with the goods' share data. */
    @Test
    public void goodsDetailToEveryTarget() {
        loggedInUser();
        Activity detail = start(GoodDetailActivity.class,
                GoodDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "101"));
        settle(1500);
        View shareIcon = icon(root(detail), R.drawable.ic_share);
        // Expected share link for goods 101: the stub server's base URL followed by
        // /page/goods?id=101.
        String link = SERVER.getUrl() + "/page/goods?id=101";

        click(shareIcon);
        assertEquals(NO_WECHAT, shareTo("Chat"));
        // The WeChat message stays readable in WXShare after the failed send, so its title,
        // description, page URL and thumbnail can be checked.
        WXMediaMessage wx = (WXMediaMessage) field(WXShare.class, "mediaMessage");
        assertEquals("Lumora X1 智能手机", wx.title);
        assertEquals("6.1 英寸屏，双卡双待", wx.description);
        assertEquals(link, ((WXWebpageObject) wx.mediaObject).webpageUrl);
        assertNotNull(wx.thumbData);
        click(shareIcon);
        assertEquals(NO_WECHAT, shareTo("Timeline"));
        // Timeline reuses the same WXShare path; only the scene value, here 1, tells it apart from
        // Chat.
        assertEquals(1, field(WXShare.class, "scene"));

        click(shareIcon);
        assertEquals("Share failed", shareTo("Friends"));
        // QQ gets its data as a Bundle in which the image is a single URL string; the QZone bundle
        // below holds it as the first entry of a string list.
        Bundle qq = (Bundle) field(QQShare.class, "params");
        assertEquals("Lumora X1 智能手机", qq.getString("title"));
        assertEquals("6.1 英寸屏，双卡双待", qq.getString("summary"));
        assertEquals(link, qq.getString("targetUrl"));
        assertTrue(qq.getString("imageUrl").endsWith("/img/g101.png"));
        click(shareIcon);
        assertEquals("Share failed", shareTo("Space"));
        Bundle qzone = (Bundle) field(QZoneShare.class, "params");
        assertEquals(link, qzone.getString("targetUrl"));
        assertTrue(qzone.getStringArrayList("imageUrl").get(0).endsWith("/img/g101.png"));

        click(shareIcon);
        // Weibo opens its own activity, so the toast returned by this tap is ignored; the failure
        // toast is read only after that activity has settled.
        shareTo("Microblog");
        Activity weibo = next(detail);
        assertEquals(WeiBoShareActivity.class, weibo.getClass());
        settle(1500);
        assertEquals("Share failed", ShadowToast.getTextOfLatestToast());
        // The Weibo activity finishes itself once the share fails.
        assertTrue(weibo.isFinishing());
        WeiboMultiMessage wb = (WeiboMultiMessage) field(WeiboShare.class, "multiMessage");
        assertEquals(link, wb.mediaObject.actionUrl);
        assertEquals("Lumora X1 智能手机", wb.mediaObject.title);

        click(shareIcon);
        // Copy link puts the same goods link on the clipboard and confirms it by toast.
        assertEquals("Link copied", shareTo("Copy link"));
        assertEquals(link, clipboard());
    }

    /** Settings' share app and store detail's share open the sheet with their own data. */
    @Test
    public void settingsAndStoreShare() {
        loggedInUser();
        Activity settings = start(SettingActivity.class);
        // The settings row opens the share sheet directly, and its link is the server's
        // /page/share.
        click(text(root(settings), "Share the app"));
        settle(1000);
        assertEquals("Link copied", shareTo("Copy link"));
        assertEquals(SERVER.getUrl() + "/page/share", clipboard());

        // Settings serves only as the Context for the store intent; store id 1 gives a link ending
        // in /page/store?id=1.
        Activity store = start(StoreDetailActivity.class,
                StoreDetailActivity.createStoreDetailIntent(settings, "1"));
        settle(1500);
        click(text(root(store), "Share"));
        assertEquals("Link copied", shareTo("Copy link"));
        assertEquals(SERVER.getUrl() + "/page/store?id=1", clipboard());
    }
}
