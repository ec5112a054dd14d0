package com.dorvanex.app.view.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.manager.SessionManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    /** The splash gets a guest token from the server, then opens the guide on a first open. */
    @Test
    public void splashGetsTokenThenGuide() {
        ShadowActivity splash = start(ShadowActivity.class);
        settle(1500);
        assertNotNull(SessionManager.getInstance().getToken());
        Activity guide = next(splash);
        assertEquals(GuideActivity.class, guide.getClass());
        assertTrue(splash.isFinishing());
    }

    /**
     * Three pages, each showing its picture; the dots swap on the first two pages and give way
     * to the enter button on the last, which opens the main screen; the next launch keeps the token
     * and goes straight to the main screen.
     */
    @Test
    public void guidePagesThenEnterMainAndNextLaunchSkipsGuide() throws Exception {
        ShadowActivity splash = start(ShadowActivity.class);
        settle(1500);
        String token = SessionManager.getInstance().getToken();
        GuideActivity guide = (GuideActivity) next(splash);
        View root = guide.findViewById(android.R.id.content);
        ViewPager pager = all(root, ViewPager.class).get(0);
        assertEquals(3, pager.getAdapter().getCount());
        assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());
        LinearLayout dots = all(root, LinearLayout.class).get(0);
        TextView enter = all(root, TextView.class).get(0);
        ImageView first = (ImageView) dots.getChildAt(0);
        assertTrue(dots.isShown() && !enter.isShown());
        android.graphics.drawable.Drawable selected = first.getDrawable();
        pager.setCurrentItem(1);
        settle(200);
        assertNotSame(selected, first.getDrawable());
        assertTrue(dots.isShown() && !enter.isShown());
        pager.setCurrentItem(2);
        settle(200);
        assertTrue(!dots.isShown() && enter.isShown());
        enter.performClick();
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class, next(guide).getClass());

        resetApp();
        splash = start(ShadowActivity.class);
        settle(1500);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(token, SessionManager.getInstance().getToken());
    }
}
