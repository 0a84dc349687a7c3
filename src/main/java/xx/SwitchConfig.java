package xx;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 定位模块的上报开关与采样率，由配置下发时设置；未设置时上报关闭、采样率为 0。
 */
public class SwitchConfig {

    private static volatile boolean reportEnabled;
    private static volatile boolean eskfVersion;
    private static volatile boolean sensorStatsEnabled;
    private static final Map<String, Float> SAMPLE_RATES = new ConcurrentHashMap<>();

    public static boolean isReportEnabled() {
        return reportEnabled;
    }

    public static void setReportEnabled(boolean enabled) {
        reportEnabled = enabled;
    }

    public static boolean isEskfVersion() {
        return eskfVersion;
    }

    public static void setEskfVersion(boolean eskf) {
        eskfVersion = eskf;
    }

    public static boolean isSensorStatsEnabled() {
        return sensorStatsEnabled;
    }

    public static void setSensorStatsEnabled(boolean enabled) {
        sensorStatsEnabled = enabled;
    }

    /** 事件的采样百分比（0~100） */
    public static float getSampleRate(String eventId) {
        Float rate = eventId == null ? null : SAMPLE_RATES.get(eventId);
        return rate == null ? 0f : rate;
    }

    public static void setSampleRate(String eventId, float percent) {
        SAMPLE_RATES.put(eventId, percent);
    }
}
