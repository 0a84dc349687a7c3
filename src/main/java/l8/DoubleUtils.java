/*
 * Treats two doubles as equal when they differ by less than one millionth.
 */
package l8;

/**
 * 浮点比较：差的绝对值小于 1e-6 视为相等。
 */
public final class DoubleUtils {

    private static final double EPSILON = 1e-6;

    private DoubleUtils() {
    }

    public static boolean isEqual(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }
}
