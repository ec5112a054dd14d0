/*
 * Seeds a user's balance and point logs in the stub server with chosen dates, then checks how the
 * balance and point screens group, sign and order them. log appends one record under the state
 * lock. at builds a date on the tenth of a month, a given number of years back. The balance test
 * uses both to place rows in this month, in another month of this year and in May of last year.
 */
package com.dorvanex.app.favorites;

import android.app.Activity;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.view.activity.BalanceActivity;
import com.dorvanex.app.view.activity.PointActivity;
import com.dorvanex.stub.server.ShopState;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** A tall screen, so that every row is laid out. */
@Config(qualifiers = "w360dp-h2000dp")
public class MoneyLogTest extends AppTestBase {

    static void log(List<ShopState.Log> logs, String message, String value, Calendar time) {
        ShopState.Log l = new ShopState.Log();
        l.message = message;
        l.value = value;
        l.time = time.getTimeInMillis();
        synchronized (state()) {
            logs.add(l);
        }
    }

    static Calendar at(int yearsBack, int month) {
        Calendar c = Calendar.getInstance();
        // Month is zero-based, so at(1, 4) is 10 May of last year at 12:00; seconds and
        // milliseconds keep the current clock's values.
        c.set(c.get(Calendar.YEAR) - yearsBack, month, 10, 12, 0);
        return c;
    }

    /** A29b: balance rows newest first, signed, under "本月", "N月" and "YYYY年N月" headers. */
    @Test
    public void balanceRowsUnderMonthHeaders() {
        Calendar now = Calendar.getInstance();
        // Another month of this year: February in January, else January.
        Calendar other = at(0, now.get(Calendar.MONTH) == 0 ? 1 : 0);
        ShopState.User u = loggedInUser();
        log(u.money, "订单退款", "50.00", now);
        log(u.money, "余额支付", "-20.00", other);
        log(u.money, "充值", "10.00", at(1, 4));
        Calendar earlier = at(1, 4);
        // Five days earlier is 5 May, still in May, so both last-year rows share one header.
        earlier.add(Calendar.DAY_OF_MONTH, -5);
        log(u.money, "余额支付", "-5.00", earlier);
        Activity main = start(com.dorvanex.app.view.activity.MainActivity.class);
        settle(1000);
        FavoritesTest.click(text(root(main), "Me"));
        settle(1000);
        FavoritesTest.click(text(root(main), "Balance"));
        Activity a = next(main);
        settle(1500);
        List<String> t = texts(root(a));
        int year = now.get(Calendar.YEAR) - 1;
        // Expected texts in screen order. The header for other adds 1 to its zero-based month, and
        // positive values gain a plus sign.
        List<String> order = new ArrayList<>(Arrays.asList("本月", "+50.00", (other.get(Calendar.MONTH) + 1) + "月",
                "-20.00", year + "年5月", "+10.00", "-5.00"));
        // In January, other is 10 February, after now; rotating the first four by 2 turns [本月,
        // +50.00, 2月, -20.00] into [2月, -20.00, 本月, +50.00].
        if (other.after(now)) {
            // Newest first: February's rows come before this month's.
            Collections.rotate(order.subList(0, 4), 2);
        }
        int last = -1;
        // Each text's first occurrence must lie after the previous one's, which checks the order
        // without requiring adjacent rows.
        for (String s : order) {
            assertTrue(s + " in " + t, t.indexOf(s) > last);
            last = t.indexOf(s);
        }
    }

    /** A29c: point rows with their signs; a user without records sees the empty views. */
    @Test
    public void pointsAndEmptyViews() {
        ShopState.User u = loggedInUser();
        log(u.points, "注册赠送", "100", Calendar.getInstance());
        log(u.points, "积分兑换", "-30", Calendar.getInstance());
        Activity a = start(PointActivity.class);
        settle(1500);
        List<String> t = texts(root(a));
        assertTrue(t.toString(), t.containsAll(Arrays.asList("本月", "+100", "-30", "注册赠送")));
        // The empty views below are expected only because this second call leaves a session
        // without point or balance records.
        loggedInUser();
        a = start(PointActivity.class);
        settle(1500);
        assertTrue(texts(root(a)).contains("No points records"));
        a = start(BalanceActivity.class);
        settle(1500);
        assertTrue(texts(root(a)).contains("No balance records"));
    }
}
