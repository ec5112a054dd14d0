package io.galvafen.library;

import android.app.Activity;
import android.os.SystemClock;

import io.galvafen.utils.common.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the live activities (the last created is on top) and the app's exit policy.
 */
public class AppManager {

    /** Longest gap between two back presses that still exits the app, in ms. */
    private static final long EXIT_INTERVAL = 2000;

    private static final List<Activity> activities = new ArrayList<>();
    private static long lastBackPressed;

    static void addActivity(Activity activity) {
        activities.add(activity);
    }

    static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The activity on top of the stack, or null when none is alive.
     */
    public static Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every live instance of the given class.
     */
    public static void finishActivity(Class<? extends Activity> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live activity.
     */
    private static void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * First back press shows a hint; a second one within {@link #EXIT_INTERVAL} exits the app.
     */
    public static void exitByDoublePressed(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        if (lastBackPressed != 0 && now - lastBackPressed < EXIT_INTERVAL) {
            lastBackPressed = 0;
            finishAllActivity();
        } else {
            lastBackPressed = now;
            ToastHelper.showMessage(activity, "再按一次退出程序");
        }
    }
}
