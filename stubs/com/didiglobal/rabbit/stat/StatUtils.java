// Stand-in for the maker's network statistics SDK helper: makes a measured duration reportable.
package com.didiglobal.rabbit.stat;

public final class StatUtils {
    private StatUtils() {
    }

    /** A negative duration (clock moved back) is reported as 0. */
    public static long normalizeDuration(long duration) {
        return Math.max(duration, 0L);
    }
}
