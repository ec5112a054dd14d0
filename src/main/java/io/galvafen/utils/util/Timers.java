package io.galvafen.utils.util;

/**
 * Delayed execution on the main thread.
 */
public class Timers {

    public static void setTimeout(Runnable task, long delayMs) {
        Tasks.handler().postDelayed(task, delayMs);
    }
}
