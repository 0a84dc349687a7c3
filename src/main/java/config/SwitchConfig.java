/*
 * Global tracking switches and per-event sample rates in percent, kept in volatile fields and a
 * concurrent map so any thread can update or read them without locking.
 */
package config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 埋点开关与采样率（百分比）；未配置的事件全量上报。
 */
public final class SwitchConfig {
    public static final double DEFAULT_SAMPLE_RATE = 100;

    public static volatile boolean sensorStatsEnabled = true;
    public static volatile boolean reportEnabled = true;
    private static final Map<String, Double> SAMPLE_RATES = new ConcurrentHashMap<>();

    private SwitchConfig() {
    }

    public static boolean isSensorStatsEnabled() {
        return sensorStatsEnabled;
    }

    /** 是否为 ESKF 版定位，由配置下发时设置 */
    public static volatile boolean eskfVersion;

    public static boolean isEskfVersion() {
        return eskfVersion;
    }

    public static boolean isReportEnabled() {
        return reportEnabled;
    }

    public static void setSampleRate(String eventId, double percent) {
        // ConcurrentHashMap rejects null keys, so setSampleRate throws on a null eventId, while
        // getSampleRate accepts one.
        SAMPLE_RATES.put(eventId, percent);
    }

    public static double getSampleRate(String eventId) {
        // A null id or an event that was never set maps to 100. For example, getSampleRate("x")
        // returns 100.0 until setSampleRate("x", 20) makes it 20.0.
        Double rate = eventId == null ? null : SAMPLE_RATES.get(eventId);
        return rate != null ? rate : DEFAULT_SAMPLE_RATE;
    }
}
