/*
 * Tests the in-app web page for a logged-in user: the token cookie, the Back button over history,
 * and the custom-scheme links that the page's web view client handles itself. follow hands a URL
 * to that client as a tap would and requires the client to take it over. The deep-link test then
 * checks the share sheet, the JavaScript answers for location and payment, and the goods detail
 * launch. The location comes from a system property, which is cleared after each test.
 */
package com.dorvanex.app.favorites;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.manager.LocationHelper;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.manager.ShareTest;
import com.dorvanex.app.view.activity.CommonWebViewActivity;
import com.dorvanex.app.view.activity.GoodDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static com.dorvanex.app.favorites.FavoritesTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebPageTest extends AppTestBase {

    /**
     * Runs after every test, so a position set by deepLinks never reaches a later test.
     */
    @After
    public void forgetPosition() {
        System.clearProperty("dorvanex.location");
    }

    static Activity open(String url) {
        return start(CommonWebViewActivity.class,
                CommonWebViewActivity.newIntent(RuntimeEnvironment.getApplication(), url));
    }

    /** The page follows a link, as the web view's client is asked when the user taps it. */
    static void follow(Activity page, String url) {
        WebView web = all(root(page), WebView.class).get(0);
        // A true result means the client handled the link itself, so the web view does not load
        // it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        settle(1500);
    }

    /** A logged-in user's page gets the token cookie; back goes back in history, then closes. */
    @Test
    public void tokenCookieAndBack() {
        loggedInUser();
        String url = SERVER.getUrl() + "/page/promo";
        Activity page = open(url);
        assertTrue(CookieManager.getInstance().getCookie(url)
                .contains("_token=" + SessionManager.getInstance().getToken()));
        ShadowWebView web = shadowOf(all(root(page), WebView.class).get(0));
        assertEquals(url, web.getLastLoadedUrl());
        // Two history entries give the page somewhere to go back to on the first Back.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(SERVER.getUrl() + "/page/new");
        click(text(root(page), "Back"));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // The test expects the second Back to finish the page instead of going back again.
        click(text(root(page), "Back"));
        assertTrue(page.isFinishing());
    }

    /** Dorvanex:// links open share, answer location, open goods detail and start a payment, also one without payData. */
    @Test
    public void deepLinks() {
        loggedInUser();
        Activity page = open(SERVER.getUrl() + "/page/promo");
        WebView web = all(root(page), WebView.class).get(0);
        follow(page, "dorvanex://share?title=T&desc=D&link=http%3A%2F%2Fshop.test%2Fl&image=http%3A%2F%2Fshop.test%2Fi.png");
        assertEquals("Link copied", ShareTest.shareTo("Copy link"));
        assertEquals("http://shop.test/l", ShareTest.clipboard());

        // lastLatLng is reset to null before the property supplies 30.28,120.13, which the page
        // passes to setLocation unchanged.
        LocationHelper.lastLatLng = null;
        System.setProperty("dorvanex.location", "30.28,120.13");
        follow(page, "dorvanex://location");
        assertEquals("javascript:setLocation(30.28,120.13)", shadowOf(web).getLastLoadedUrl());

        follow(page, "dorvanex://product?id=102");
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("data"));

        // By URL query rules, "&biz=x" is a separate parameter, so payData is app_id=1. The second
        // link has no payData, and both links report false to the page.
        follow(page, "dorvanex://pay?type=19&orderId=1&payData=app_id=1&biz=x");
        assertEquals("javascript:setPayStatus(false)", shadowOf(web).getLastLoadedUrl());
        follow(page, "dorvanex://pay?type=19&orderId=2");
        assertEquals("javascript:setPayStatus(false)", shadowOf(web).getLastLoadedUrl());
    }
}
