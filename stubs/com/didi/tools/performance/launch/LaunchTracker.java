package com.didi.tools.performance.launch;

import java.util.LinkedHashMap;
import java.util.Map;

import launch.LaunchStats;

/**
 * Stands in for the performance SDK's launch tracker: while enabled it collects stage durations,
 * details and extras until LaunchReporter flushes them.
 */
public final class LaunchTracker {

    public static volatile boolean enabled;

    static LaunchStats.ParamsSupplier paramsSupplier;
    static final Map<String, Object> DETAILS = new LinkedHashMap<>();
    static final Map<String, Object> EXTRAS = new LinkedHashMap<>();
    static final Map<String, Long> DURATIONS = new LinkedHashMap<>();

    private LaunchTracker() {
    }

    public static void setParamsSupplier(LaunchStats.ParamsSupplier supplier) {
        paramsSupplier = supplier;
    }

    public static synchronized void addDetails(Map<String, Object> details) {
        if (enabled && details != null) {
            DETAILS.putAll(details);
        }
    }

    public static synchronized void addExtras(Map<String, Object> extras) {
        if (enabled && extras != null) {
            EXTRAS.putAll(extras);
        }
    }

    public static synchronized void recordDuration(String name, long duration) {
        if (enabled && name != null) {
            DURATIONS.put(name, duration);
        }
    }
}
