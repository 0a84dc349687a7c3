// Stands in for the map SDK's clock helper (com.didi.hawaii.utils.HWSystem): wall-clock milliseconds.
package com.didi.hawaii.utils;

public final class HWSystem {
    private HWSystem() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
