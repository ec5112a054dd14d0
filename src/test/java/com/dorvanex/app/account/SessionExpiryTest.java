/*
 * Checks how the app reacts when a request fails. A server that no longer knows the session forces
 * a local logout and sends the user back to phone verification. Business errors and network
 * failures only show a message and keep the user logged in. Each test logs in a new user through
 * the test base, opens a screen and sets off a request. The second test feeds canned failures
 * straight through ErrorHandlingTransformer via fail, which turns either a JSON envelope or a
 * Throwable into the Observable that transformer consumes.
 */
package com.dorvanex.app.account;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.R;
import com.dorvanex.app.api.UserApi;
import com.dorvanex.app.http.ApiFactory;
import com.dorvanex.app.http.ErrorHandlingTransformer;
import com.dorvanex.app.http.HttpResponse;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.UserInfo;
import com.dorvanex.app.view.activity.PersonalInfoActivity;
import com.dorvanex.app.view.activity.SettingActivity;
import com.dorvanex.app.view.activity.VerifyPhoneActivity;
import com.google.gson.reflect.TypeToken;

import io.galvafen.utils.util.gson.Gsons;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Observable;
import rx.functions.Actions;

import static com.dorvanex.app.account.AccountTest.click;
import static com.dorvanex.app.account.AccountTest.find;
import static com.dorvanex.app.account.AccountTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SessionExpiryTest extends AppTestBase {

    /** The server no longer knows the user: the app logs out, toasts and asks for the phone. */
    @Test
    public void loggedOutOnServerLogsAppOut() {
        UserInfo info = loginAsNewUser();
        // Logging out on the server first invalidates the token the app still holds, so the next
        // user request is answered as not logged in.
        ApiFactory.createService(UserApi.class).logout().toBlocking().first();
        Activity page = start(PersonalInfoActivity.class);
        click(find(page, page.getString(R.string.gender)));
        // Picking a gender in the dialog sends the profile update that the server now refuses.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.male), false).performClick();
        assertTrue(shows(page, "用户没有登录"));
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertNull(SessionManager.getInstance().getToken());
        assertEquals(page.getString(R.string.login_expire_please_relogin), ShadowToast.getTextOfLatestToast());
        assertEquals(VerifyPhoneActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // The user's sex on the server is still "0", which shows the refused update changed
        // nothing.
        assertEquals("0", state().user(info.getUsername()).sex);
    }

    /** Other errors only show their message; no network shows the network error. */
    @Test
    public void otherErrorsShowMessage() {
        loginAsNewUser();
        Activity setting = start(SettingActivity.class);
        // This intent is drained here so the null check after the loop only sees activities
        // started by the error cases.
        shadowOf(setting).getNextStartedActivity(); // its storage permission request
        // Each case pairs an input for fail with the text expected on screen. A ret 200 envelope
        // whose data code is 1 shows its msg, while both network exceptions show the generic
        // network error.
        Object[][] cases = {{"{\"ret\":200,\"data\":{\"code\":1,\"msg\":\"库存不足\"}}", "库存不足"},
                {new UnknownHostException(), "网络错误"}, {new SocketTimeoutException(), "网络错误"}};
        for (Object[] c : cases) {
            fail(c[0]).compose(new ErrorHandlingTransformer<Object>()).subscribe(Actions.empty(), Actions.empty());
            assertTrue(c[1].toString(), shows(setting, (String) c[1]));
            // None of these failures logs the user out, unlike the rejection the first test
            // provokes.
            assertTrue(SessionManager.getInstance().isLoggedIn());
        }
        assertNull(shadowOf(setting).getNextStartedActivity());
        ConnectivityManager cm = (ConnectivityManager) setting.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, tapping About us must stop at the network_error toast and open
        // no screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        find(setting, setting.getString(R.string.about_us)).performClick();
        settle(500);
        assertEquals(setting.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    /**
     * A String is parsed with the app's Gson into HttpResponse, so it reaches the transformer as a
     * successful emission. A Throwable becomes an error emission instead. Any other type fails the
     * String cast.
     */
    static Observable<HttpResponse<Object>> fail(Object answer) {
        if (answer instanceof Throwable) {
            return Observable.error((Throwable) answer);
        }
        HttpResponse<Object> response = Gsons.getGson().fromJson((String) answer,
                new TypeToken<HttpResponse<Object>>() {
                }.getType());
        return Observable.just(response);
    }
}
