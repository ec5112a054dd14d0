package io.galvafen.library.core.event;

import android.os.Looper;

import io.galvafen.utils.util.Tasks;

public class EventHub {

    public static void register(Object subscriber) {
    }

    public static void unregister(Object subscriber) {
    }

    public static void post(final Event event) {
        // Only calls made off the main thread are handed to the UI thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Tasks.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }
}
