package com.didi.tools.performance.launch;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the performance SDK's launch reporter: flush builds one report from what the
 * tracker collected (with the params supplier's common params), keeps it as the last report and
 * starts over.
 */
public final class LaunchReporter {

    private static Map<String, Object> lastReport;

    private LaunchReporter() {
    }

    public static void flush() {
        synchronized (LaunchTracker.class) {
            if (LaunchTracker.DETAILS.isEmpty() && LaunchTracker.EXTRAS.isEmpty() && LaunchTracker.DURATIONS.isEmpty()) {
                return;
            }
            Map<String, Object> report = new LinkedHashMap<>();
            if (LaunchTracker.paramsSupplier != null && LaunchTracker.paramsSupplier.getParams() != null) {
                report.putAll(LaunchTracker.paramsSupplier.getParams());
            }
            report.putAll(LaunchTracker.EXTRAS);
            report.put("details", new LinkedHashMap<>(LaunchTracker.DETAILS));
            report.put("durations", new LinkedHashMap<>(LaunchTracker.DURATIONS));
            lastReport = report;
            LaunchTracker.DETAILS.clear();
            LaunchTracker.EXTRAS.clear();
            LaunchTracker.DURATIONS.clear();
        }
    }

    /** The report the last flush sent, or null. */
    public static synchronized Map<String, Object> getLastReport() {
        return lastReport;
    }
}
