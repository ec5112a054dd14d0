package io.galvafen.utils.util;

import java.util.regex.Pattern;

/**
 * Regular-expression checks.
 */
public class Regs {

    /** Mainland mobile number: 11 digits starting with 1[3-9]. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }
}
