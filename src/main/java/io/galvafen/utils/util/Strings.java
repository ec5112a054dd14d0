package io.galvafen.utils.util;

/**
 * Null-safe string helpers.
 */
public class Strings {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** True when both are null or equal. */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
