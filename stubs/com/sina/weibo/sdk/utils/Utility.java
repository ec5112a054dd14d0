// Stand-in for com.sina.weibo.sdk.utils.Utility of the Weibo 4.x SDK, which no registry serves.
// Written for this build.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

/**
 * Helpers.
 */
public final class Utility {

    private Utility() {
    }

    /** A random id: a UUID without dashes. */
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
