package io.galvafen.utils.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread task helpers.
 */
public class Tasks {

    private static Handler handler;

    /** Handler on the main looper. */
    public static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Runs directly on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler().post(task);
        }
    }
}
