/*
 * Tests the settings screen and logout for a newly registered user. Most rows are tapped and the
 * intent they start is read back through open. Contact us is tried first without the call
 * permission and then with it. The change-password intent is replayed to start the reset screen.
 * The logout test reaches settings from the Me tab's header icon, confirms the dialog, and checks
 * the session, the server's token map, the home tab and the phone verification screen.
 */
package com.dorvanex.app.favorites;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.R;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.UserInfo;
import com.dorvanex.app.view.activity.AddressManageActivity;
import com.dorvanex.app.view.activity.MainActivity;
import com.dorvanex.app.view.activity.ResetPasswordActivity;
import com.dorvanex.app.view.activity.SettingActivity;
import com.dorvanex.app.view.activity.VerifyPhoneActivity;
import com.dorvanex.app.view.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.dorvanex.app.account.AccountTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends AppTestBase {

    /** Each setting opens its screen; contact us needs the call permission. */
    @Test
    public void settingsOpenTheirScreens() {
        UserInfo info = loginAsNewUser();
        // Storage granted earlier, so the page's own storage request does not hold the call request back.
        shadowOf(getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity setting = start(SettingActivity.class);
        // open returns the next started intent, so each row's launch is read before the next row
        // is tapped.
        assertEquals(AddressManageActivity.class.getName(), open(setting, R.string.address_manage).getComponent().getClassName());
        Intent change = open(setting, R.string.change_password);
        // The change-password screen receives the username in "data"; the same intent is reused at
        // the end to start that screen.
        assertEquals(info.getUsername(), change.getStringExtra("data"));
        assertTrue(open(setting, R.string.about_us).getStringExtra("data").endsWith("/page/about"));
        find(setting, setting.getString(R.string.share_app)).performClick();
        settle(800);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        find(setting, setting.getString(R.string.contact_us)).performClick();
        settle(300);
        View call = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), setting.getString(R.string.call_service), false);
        call.performClick();
        settle(300);
        // Without CALL_PHONE, the call option only requests it, with request code 12.
        assertEquals(12, shadowOf(setting).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(setting).getLastRequestedPermission().requestedPermissions[0]);
        // Anything started by the first, denied attempt is taken off the queue, so the next read
        // sees only the dial intent.
        shadowOf(setting).getNextStartedActivity();
        shadowOf(getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the permission granted, the same option now places the call directly.
        call.performClick();
        Intent dial = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());
        Activity reset = start(ResetPasswordActivity.class, change);
        assertTrue(find(reset, reset.getString(R.string.change_password)).isShown());
        assertTrue(find(reset, info.getUsername()).isShown());
    }

    /** Logout after confirmation: logged out, a new guest token, home tab, phone verification. */
    @Test
    public void logoutFromMeTab() {
        loginAsNewUser();
        // The token before logout, kept to show that the server drops it and the session replaces
        // it.
        String token = SessionManager.getInstance().getToken();
        MainActivity main = start(MainActivity.class);
        MeTabTest.tab(main, 4);
        // The icon is the first child of the third child of the header's first child; the test
        // depends on that layout shape.
        View icon = ((ViewGroup) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.fly_header)).getChildAt(0)).getChildAt(2)).getChildAt(0);
        icon.performClick();
        Activity setting = next(main);
        assertEquals(SettingActivity.class, setting.getClass());
        find(setting, setting.getString(R.string.logout)).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(setting.getString(R.string.sure_to_logout), confirm.getContentView().getText().toString());
        // Confirming starts the logout; the checks below wait for its result.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        settle(1500);
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // The server no longer maps the old token to a user, yet the session holds a new,
        // non-empty token.
        assertNull(state().userOf(token));
        assertNotEquals(token, SessionManager.getInstance().getToken());
        assertTrue(SessionManager.getInstance().getToken().length() > 0);
        // The pager is back on item 0, the home tab.
        assertEquals(0, all(main.getWindow().getDecorView(), ViewPager.class).get(0).getCurrentItem());
        assertEquals(VerifyPhoneActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    /** Taps the row and returns the screen it opened. */
    static Intent open(Activity setting, int row) {
        find(setting, setting.getString(row)).performClick();
        settle(800);
        // This is null when the row started nothing; the callers here then fail with a
        // NullPointerException.
        return shadowOf(setting).getNextStartedActivity();
    }
}
