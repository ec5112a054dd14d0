/*
 * Checks whether a collection has elements; null counts as empty, so isNotEmpty(null) is false.
 */
package io.galvafen.utils.util;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public class Collections {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }
}
