/*
 * Checks the main screen's five-tab strip and its back-press exit rule. Logged out, tabs 2 to 4
 * only start phone verification. Logged in, tab 2 starts customer service while the cart and me
 * tabs switch the pager. strip and startedClass are helpers shared with other tests: the first
 * finds the row of tab views, and the second reads the started screen while skipping intents that
 * name no component.
 */
package com.dorvanex.app.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.account.AccountTest;
import com.galvafen.tab.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabsTest extends AppTestBase {

    /**
     * Five tabs; logged out, service, cart and me open phone verification and stay
     * unselected; category switches; the home "category" entrance switches to the category tab.
     */
    @Test
    public void tabsWhileLoggedOut() {
        MainActivity main = start(MainActivity.class);
        settle(1500);
        ViewGroup strip = strip(main);
        ViewPager pager = all(main.findViewById(android.R.id.content), ViewPager.class).get(0);
        assertEquals(Arrays.asList("Home", "Categories", "Service", "Cart", "Me"), texts(strip));
        // Covers the tabs at index 2, 3 and 4, which are service, cart and me.
        for (int tab = 2; tab <= 4; tab++) {
            strip.getChildAt(tab).performClick();
            assertEquals(VerifyPhoneActivity.class.getName(), startedClass(main));
            // The pager stays on the home page, because a tab that needs login never switches it.
            assertEquals(0, pager.getCurrentItem());
            assertFalse(strip.getChildAt(tab).isSelected());
        }
        // This is the entrance on the home page, not the tab; both must leave tab 1 selected.
        clickText(pager.getChildAt(0), "Categories");
        settle(300);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(strip.getChildAt(1).isSelected());
        strip.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    /** Logged in, the service tab opens customer service and cart and me are selected. */
    @Test
    public void tabsWhileLoggedIn() {
        // No settle is needed here, because only clicks and the pager's position are checked.
        loginAsNewUser();
        MainActivity main = start(MainActivity.class);
        ViewGroup strip = strip(main);
        ViewPager pager = all(main.findViewById(android.R.id.content), ViewPager.class).get(0);
        strip.getChildAt(2).performClick();
        assertEquals(CustomServiceActivity.class.getName(), startedClass(main));
        assertEquals(0, pager.getCurrentItem());
        strip.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        strip.getChildAt(4).performClick();
        assertEquals(4, pager.getCurrentItem());
        assertTrue(strip.getChildAt(4).isSelected());
        // The cart and me clicks started no screen, since the next recorded intent after customer
        // service is null.
        assertNull(startedClass(main));
    }

    /** The first back press only hints; a second one soon after exits. */
    @Test
    public void backNeedsSecondPress() throws Exception {
        // The time of the last back press is static, so a press in an earlier test could make the
        // first press here count as the second. Setting it to 0 prevents that.
        Field last = Class.forName("io.galvafen.library.AppManager").getDeclaredField("lastBackPressed");
        last.setAccessible(true);
        last.set(null, 0L);
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The first press only shows the hint toast.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * The tab views are the children of the SlidingTabLayout's first child, in tab order, so index
     * 2 is the service tab.
     */
    static ViewGroup strip(MainActivity main) {
        return (ViewGroup) all(main.findViewById(android.R.id.content), SlidingTabLayout.class).get(0).getChildAt(0);
    }

    /** The activity started next, past the permission requests. */
    static String startedClass(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Intents without a component, such as the permission requests, are skipped. The method
        // returns null once the recorded intents run out.
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Clicks the nearest clickable view holding the visible text. */
    public static void clickText(View root, String text) {
        AccountTest.click(text(root, text));
    }
}
