package io.galvafen.utils.util;

/**
 * Position of a cell in a row of {@code count} cells.
 */
public class LocationUtils {

    public static boolean isLeft(int position, int count) {
        return count > 0 && position % count == 0;
    }

    public static boolean isRight(int position, int count) {
        return count > 0 && position % count == count - 1;
    }
}
