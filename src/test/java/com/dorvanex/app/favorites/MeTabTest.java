/*
 * Checks the Me tab of the main screen for a user seeded in the stub server: the name, the rank
 * icon, the order badges, where each row leads, and that logout clears the name. badge reads a
 * badge drawable's hidden state and count by reflection, order builds server orders with fresh
 * ids, and tab switches the main screen's sliding tabs. The settings test also uses tab.
 */
package com.dorvanex.app.favorites;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.R;
import com.dorvanex.app.manager.SessionManager;
import com.dorvanex.app.model.UserInfo;
import com.dorvanex.app.view.activity.BalanceActivity;
import com.dorvanex.app.view.activity.CommonWebViewActivity;
import com.dorvanex.app.view.activity.MainActivity;
import com.dorvanex.app.view.activity.MyCollectionActivity;
import com.dorvanex.app.view.activity.OrderListActivity;
import com.dorvanex.app.view.activity.PersonalInfoActivity;
import com.dorvanex.app.view.activity.PointActivity;
import com.dorvanex.stub.server.ShopState;
import com.galvafen.tab.SlidingTabLayout;

import org.junit.Test;

import java.lang.reflect.Field;

import static com.dorvanex.app.account.AccountTest.click;
import static com.dorvanex.app.account.AccountTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeTabTest extends AppTestBase {

    /** The me tab shows the user's name, rank icon and order badges. */
    @Test
    public void meTabShowsUser() throws Exception {
        UserInfo info = loginAsNewUser();
        ShopState.User user = state().user(info.getUsername());
        synchronized (state()) {
            // Rank 代理商 is expected to show the ic_agent icon; orders with status 1 and 2 feed the
            // paying and delivering badges.
            user.rank = "代理商";
            user.orders.add(order("1"));
            user.orders.add(order("1"));
            user.orders.add(order("2"));
        }
        MainActivity main = start(MainActivity.class);
        tab(main, 4);
        View name = find(main, info.getUsername());
        assertTrue(name.isShown());
        // The rank icon is taken as the third child of the name's parent, so this check depends on
        // that layout order.
        ImageView rank = (ImageView) ((ViewGroup) name.getParent()).getChildAt(2);
        assertEquals(R.drawable.ic_agent, shadowOf(rank.getDrawable()).getCreatedFromResId());
        // Two status-1 orders give badge "2" and one status-2 order gives "1"; with no finished
        // order, that badge stays hidden.
        assertEquals("2", badge(main, R.id.iv_paying));
        assertEquals("1", badge(main, R.id.iv_delivering));
        assertEquals(null, badge(main, R.id.iv_finished));
        // Each row holds the label, the expected activity class and an expected extra: the order
        // type for the order list, a URL suffix of "data" for web pages, or null for no check.
        String[][] rows = {{main.getString(R.string.all_orders), OrderListActivity.class.getName(), "0"},
                {main.getString(R.string.paying), OrderListActivity.class.getName(), "1"},
                {main.getString(R.string.delivering), OrderListActivity.class.getName(), "2"},
                {main.getString(R.string.finished), OrderListActivity.class.getName(), "3"},
                {main.getString(R.string.collection), MyCollectionActivity.class.getName(), null},
                {main.getString(R.string.balance), BalanceActivity.class.getName(), null},
                {main.getString(R.string.point), PointActivity.class.getName(), null},
                {main.getString(R.string.point_market_order), CommonWebViewActivity.class.getName(), "/page/pvorder"},
                {"邀请好友", CommonWebViewActivity.class.getName(), "/page/invite"}};
        for (String[] row : rows) {
            click(find(main, row[0]));
            settle(300);
            // Reading the next started intent also takes it off the queue, so each row sees only
            // its own launch.
            Intent started = shadowOf(main).getNextStartedActivity();
            // The label is the failure message, so a failure names the row that went wrong.
            assertEquals(row[0], row[1], started.getComponent().getClassName());
            if (row[1].equals(OrderListActivity.class.getName())) {
                assertEquals(Integer.parseInt(row[2]), started.getIntExtra("extra_order_type", -1));
            } else if (row[2] != null) {
                assertTrue(started.getStringExtra("data").endsWith(row[2]));
            }
        }
        click(name);
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        SessionManager.getInstance().logout();
        settle(300);
        // After logout the username text is no longer found at all.
        assertNull(find(main, info.getUsername()));
    }

    /** The count a badge shows, or null when it is hidden. */
    static String badge(Activity a, int id) throws Exception {
        Drawable badge = a.findViewById(id).getBackground();
        // getDeclaredField only looks at the drawable's own class, so both fields must be declared
        // there and not on a superclass.
        Field visible = badge.getClass().getDeclaredField("visible");
        Field text = badge.getClass().getDeclaredField("text");
        visible.setAccessible(true);
        text.setAccessible(true);
        return (Boolean) visible.get(badge) ? (String) text.get(badge) : null;
    }


    static ShopState.Order order(String status) {
        ShopState.Order o = new ShopState.Order();
        // The post-increment hands out the current id and advances the shared counter, so each
        // order gets its own id and the serial "T" plus that id.
        o.id = state().nextId++;
        o.sn = "T" + o.id;
        o.status = status;
        return o;
    }

    static void tab(MainActivity main, int tab) {
        // The tab layout's first child is taken as the strip holding one view per tab; index 4 is
        // the Me tab in these tests.
        View strip = all(main.getWindow().getDecorView(), SlidingTabLayout.class).get(0).getChildAt(0);
        ((ViewGroup) strip).getChildAt(tab).performClick();
        settle(1000);
    }
}
