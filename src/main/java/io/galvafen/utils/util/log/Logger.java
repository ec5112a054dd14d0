/*
 * Writes to logcat under one tag at debug, error or info level.
 */
package io.galvafen.utils.util.log;

import android.util.Log;

/**
 * Logcat logger; messages with arguments are formatted with String.format.
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void d(Object msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public static void e(Object msg, Object... args) {
        Log.e(TAG, format(msg, args));
    }

    public static void i(Object msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    /**
     * Without arguments the message is used as is, so a literal % in it is never formatted; a null
     * message becomes the text "null".
     */
    private static String format(Object msg, Object... args) {
        String s = String.valueOf(msg);
        return args == null || args.length == 0 ? s : String.format(s, args);
    }
}
