/*
 * Robolectric tests of the phone-number account flows: checking a number, logging in, registering
 * with an SMS code, resetting a forgotten password and changing a password while logged in. Each
 * test drives the real activities by typing into fields found by hint and clicking views found by
 * text. It lets the looper run while requests reach the stub server, then checks both the screen
 * and the server's recorded state, such as users, SMS codes and tokens. Helpers at the end search
 * the view tree by text or hint and poll until a countdown changes or a message appears.
 */
package com.dorvanex.app.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.R;
import com.dorvanex.app.bean.Variables;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.view.activity.ChangePasswordActivity;
import com.dorvanex.app.view.activity.CommonWebViewActivity;
import com.dorvanex.app.view.activity.LoginActivity;
import com.dorvanex.app.view.activity.MainActivity;
import com.dorvanex.app.view.activity.RegisterActivity;
import com.dorvanex.app.view.activity.ResetPasswordActivity;
import com.dorvanex.app.view.activity.VerifyPhoneActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestBase {

    /** "next" enables only for a mobile number; an unknown phone opens register, a known one log in. */
    @Test
    public void verifyPhoneOpensRegisterOrLogin() {
        VerifyPhoneActivity verify = start(VerifyPhoneActivity.class);
        // The button is looked up once, and that same view's clickable state is checked after each
        // round of typing.
        View next = find(verify, verify.getString(R.string.next_step));
        // Four digits are not a mobile number, so next must stay unclickable.
        type(verify, R.string.phone_number, "1234");
        assertFalse(next.isClickable());
        // newPhone gives an 11-digit number that no user holds, so the server treats it as
        // unknown.
        type(verify, R.string.phone_number, newPhone());
        assertTrue(next.isClickable());
        next.performClick();
        settle(800);
        // next(verify) opens the activity that was actually started, so the class check shows
        // which screen the server's answer led to.
        assertEquals(RegisterActivity.class, next(verify).getClass());
    }

    /** Password of 6+ digits enables log in; a wrong one shows the server's message, the right one logs in. */
    @Test
    public void loginWithPassword() {
        // The user exists only on the server; the app is not logged in.
        String phone = newUser();
        VerifyPhoneActivity verify = start(VerifyPhoneActivity.class);
        type(verify, R.string.phone_number, phone);
        find(verify, verify.getString(R.string.next_step)).performClick();
        settle(800);
        Activity login = next(verify);
        assertEquals(LoginActivity.class, login.getClass());
        View button = find(login, login.getString(R.string.login));
        // Five digits are one short of the six needed.
        type(login, R.string.please_enter_password, "12345");
        assertFalse(button.isClickable());
        type(login, R.string.please_enter_password, "654321");
        assertTrue(button.isClickable());
        button.performClick();
        // 654321 passes the local length check but is not the stored password, so the server's
        // message shows and no screen is started.
        assertTrue(shows(login, "密码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.string.please_enter_password, "123456");
        button.performClick();
        settle(1500);
        assertEquals(MainActivity.class, next(login).getClass());
        assertEquals(phone, SessionManager.getInstance().userInfoProperty().getValue().getUsername());
        // The session's token maps back on the server to the same phone, which proves the login
        // used this account.
        assertEquals(phone, state().userOf(SessionManager.getInstance().getToken()).phone);
    }

    /** Send code starts the countdown; a wrong code shows the server's message; the right one registers. */
    @Test
    public void registerWithCode() {
        String phone = newPhone();
        Activity register = start(RegisterActivity.class, RegisterActivity.createRegisterIntent(getApplication(), phone));
        TextView send = (TextView) find(register, register.getString(R.string.send_id_code));
        send.performClick();
        // Waits until the send button stops taking clicks, which marks the start of the countdown.
        assertTrue(ticks(send, false));
        // During the first ticks the label reads 60s or 5Xs, for example 59s after one second.
        assertTrue(send.getText().toString().matches("5\\ds|60s"));
        String code = state().smsCode(phone);
        View submit = find(register, register.getString(R.string.register));
        // Picks a code certain to differ from the one sent: 1111 if the server's code is 0000,
        // otherwise 0000.
        type(register, R.string.id_code, code.equals("0000") ? "1111" : "0000");
        type(register, R.string.set_password, "123456");
        // With the agreement box unchecked, submit stays off even though the code and password are
        // filled in.
        assertFalse(submit.isClickable());
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        // A short looper run lets the checkbox's listener update the button.
        settle(100);
        assertTrue(submit.isClickable());
        submit.performClick();
        assertTrue(shows(register, "验证码错误"));
        type(register, R.string.id_code, code);
        submit.performClick();
        settle(1500);
        assertEquals(MainActivity.class, next(register).getClass());
        assertEquals(phone, state().userOf(SessionManager.getInstance().getToken()).phone);
        assertTrue(SessionManager.getInstance().isLoggedIn());
    }

    /** Send code: nothing for an invalid number; the countdown blocks resending until 60 s pass; the protocol link opens its page. */
    @Test
    public void sendCodeCountdownAndProtocol() {
        // 2345 is not a valid number, so send code must neither reach the server nor turn the
        // label into a countdown.
        Activity bad = start(RegisterActivity.class, RegisterActivity.createRegisterIntent(getApplication(), "2345"));
        find(bad, bad.getString(R.string.send_id_code)).performClick();
        settle(2500);
        assertNull(state().smsCode("2345"));
        assertEquals(bad.getString(R.string.send_id_code), ((TextView) find(bad, bad.getString(R.string.send_id_code))).getText());
        String phone = newPhone();
        Activity register = start(RegisterActivity.class, RegisterActivity.createRegisterIntent(getApplication(), phone));
        TextView send = (TextView) find(register, register.getString(R.string.send_id_code));
        send.performClick();
        assertTrue(ticks(send, false));
        // Moving this shared value back by 60000 ms lets the countdown finish on its next ticks
        // without a real minute passing.
        Variables.SMART_EDIT_TEXT_MILLISECOND -= 60000;
        assertTrue(ticks(send, true));
        assertEquals(register.getString(R.string.send_id_code), send.getText().toString());
        // Clicking the agreement text starts the web page activity, and its "data" extra holds the
        // page address.
        find(register, "我已看过并同意《用户协议》").performClick();
        settle(800);
        Intent web = shadowOf(register).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("data").endsWith("/page/protocol"));
    }

    /** From log in's "forget password"; unequal confirmation shows the hint, an equal one resets. */
    @Test
    public void resetForgottenPassword() {
        String phone = newUser();
        // Opened straight at log in with a known phone, skipping the verify screen.
        Activity login = start(LoginActivity.class, LoginActivity.newIntent(getApplication(), phone));
        find(login, login.getString(R.string.forget_password)).performClick();
        Activity reset = next(login);
        assertEquals(ResetPasswordActivity.class, reset.getClass());
        find(reset, reset.getString(R.string.send_id_code)).performClick();
        // Waits for the code request, so the server has a code for this phone to read back.
        settle(1500);
        type(reset, R.string.please_input_verify_code, state().smsCode(phone));
        type(reset, R.string.please_input_new_password, "222222");
        // The confirmation differs in its last digit, so the mismatch hint shows and OK stays off.
        type(reset, R.string.enter_new_password_again, "222223");
        View ok = find(reset, reset.getString(R.string.common_ok));
        assertFalse(ok.isClickable());
        assertTrue(find(reset, reset.getString(R.string.two_password_not_the_same)).isShown());
        type(reset, R.string.enter_new_password_again, "222222");
        assertFalse(find(reset, reset.getString(R.string.two_password_not_the_same)).isShown());
        ok.performClick();
        settle(1500);
        assertTrue(reset.isFinishing());
        assertEquals("222222", state().user(phone).password);
        // The reset changes only the server's password and leaves the app logged out.
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    /** Started by its intent, a wrong old password shows the server's message; the right one changes it. */
    @Test
    public void changePasswordWithOldOne() {
        // Logs in first, because changing a password needs a session; the old password is 123456.
        String phone = loginAsNewUser().getUsername();
        Activity change = start(ChangePasswordActivity.class);
        View submit = find(change, change.getString(R.string.change_password));
        type(change, R.string.new_password, "333333");
        type(change, R.string.enter_new_password_again, "333334");
        // While the old password is empty, the mismatch hint stays hidden even though the new
        // entries differ; it appears only once the old field is filled.
        assertFalse(find(change, change.getString(R.string.two_password_not_the_same)).isShown());
        type(change, R.string.old_password, "000000");
        assertTrue(find(change, change.getString(R.string.two_password_not_the_same)).isShown());
        assertFalse(submit.isClickable());
        type(change, R.string.enter_new_password_again, "333333");
        assertTrue(submit.isClickable());
        submit.performClick();
        assertTrue(shows(change, "原密码错误"));
        // The server's rejection keeps the screen open for another try.
        assertFalse(change.isFinishing());
        type(change, R.string.old_password, "123456");
        submit.performClick();
        settle(2000);
        assertTrue(change.isFinishing());
        assertEquals("333333", state().user(phone).password);
    }

    // ---- helpers ----

    /** Runs the looper until the countdown's button is (or is no longer) clickable; it ticks each real second. */
    static boolean ticks(TextView send, boolean clickable) {
        // Runs at most 50 rounds of about 100 ms, roughly 5 s, which is enough for the first
        // second's tick or for a shortened countdown to end.
        for (int i = 0; i < 50 && send.isClickable() != clickable; i++) {
            settle(100);
        }
        return send.isClickable() == clickable;
    }

    /** A user the server knows, with password 123456, not logged in. */
    public static String newUser() {
        return registerUser().phone;
    }

    /**
     * Finds the field by its hint rather than its text, then settles 100 ms so text watchers can
     * update buttons before the next check.
     */
    public static void type(Activity a, int hint, String text) {
        ((EditText) find(a.getWindow().getDecorView(), a.getString(hint), true)).setText(text);
        settle(100);
    }

    /** Runs the looper until the activity shows the text (a snackbar lasts only ~3 s of looper time). */
    public static boolean shows(Activity a, String text) {
        // Polls for up to 3 s of real time and checks after every short settle, so a message that
        // later disappears is still caught while it shows.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
            settle(10);
            if (find(a, text) != null) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the nearest view that takes clicks, as a tap on the text would. */
    public static void click(View view) {
        // Walks up the parents until one has a click listener, so callers may pass the inner text
        // view of a clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static View find(Activity a, String text) {
        // Matches shown text, not hints, across the whole window.
        return find(a.getWindow().getDecorView(), text, false);
    }

    /** The last view under v showing the text (or hint): the header title comes before the page's button. */
    public static View find(View v, String text, boolean hint) {
        View found = null;
        // String.valueOf turns a null text or hint into "null", so the comparison never throws.
        if (v instanceof TextView && text.equals(String.valueOf(hint ? ((TextView) v).getHint() : ((TextView) v).getText()))) {
            found = v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = find(((ViewGroup) v).getChildAt(i), text, hint);
            // A later match, including a deeper one, replaces an earlier one, so the last in
            // layout order wins; visibility is not checked, so hidden views can match.
            found = child != null ? child : found;
        }
        return found;
    }
}
