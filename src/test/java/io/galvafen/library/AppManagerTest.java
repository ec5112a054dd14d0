/*
 * Checks the static activity stack: screens join it as they start, a class can be finished on its
 * own, and back on the main screen exits only on a second press within two seconds. The stack, the
 * current activity and the time of the last back press are static. idle moves the main looper's
 * clock forward, which gives the time-based test its exact gaps.
 */
package io.galvafen.library;

import android.app.Activity;
import android.os.Looper;

import com.dorvanex.app.AppTestBase;
import com.dorvanex.app.view.activity.GuideActivity;
import com.dorvanex.app.view.activity.MainActivity;
import com.dorvanex.app.view.activity.VerifyPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppManagerTest extends AppTestBase {

    /** The app's screens join the stack as they start; finishActivity(Class) ends only that class. */
    @Test
    public void stackFollowsScreensAndFinishesByClass() {
        Activity guide = start(GuideActivity.class);
        ActivityController<VerifyPhoneActivity> verify = Robolectric.buildActivity(VerifyPhoneActivity.class).setup();
        // The most recently set-up screen is the current one.
        assertSame(verify.get(), AppManager.currentActivity());
        AppManager.finishActivity(GuideActivity.class);
        assertTrue(guide.isFinishing());
        assertFalse(verify.get().isFinishing());
        // Destroying the verify screen removes it from the stack, so the guide becomes current
        // again even though it is finishing.
        verify.pause().stop().destroy();
        assertSame(guide, AppManager.currentActivity());
    }

    /** Back on the main screen exits only when pressed twice within two seconds. */
    @Test
    public void mainScreenExitsOnSecondBackPress() {
        Activity other = start(GuideActivity.class);
        Activity main = start(MainActivity.class);
        // The 3000 ms first push the clock past any earlier press, so the next press counts as the
        // first.
        idle(3000);
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2500 ms is more than the two-second window, so the next press only hints again and does
        // not exit.
        idle(2500);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press comes 500 ms after the previous one, within the window, so the app exits.
        idle(500);
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Exiting finishes every stacked screen, not only the main one.
        assertTrue(other.isFinishing());
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock and runs the tasks that fall due, so the time
        // between presses is exact.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
