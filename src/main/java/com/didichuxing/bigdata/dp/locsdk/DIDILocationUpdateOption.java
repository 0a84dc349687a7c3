/*
 * Carries the update-rate choice and a module key, which a caller passes when registering a
 * DIDILocationListener.
 */
package com.didichuxing.bigdata.dp.locsdk;

/**
 * 定位更新选项
 */
public class DIDILocationUpdateOption {

    /**
     * 定位频率档位，value 为更新间隔（毫秒）
     */
    public enum IntervalMode {
        /**
         * DIDILocationManager uses the smallest value among all registered options as the GPS
         * interval, so a single HIGH_FREQUENCY listener sets 1000 ms for everyone.
         */
        HIGH_FREQUENCY(1000),
        NORMAL(3000),
        LOW_FREQUENCY(9000),
        BATTERY_SAVE(36000);

        private final long value;

        IntervalMode(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    private IntervalMode interval = IntervalMode.NORMAL;

    public IntervalMode getInterval() {
        return interval;
    }

    public void setInterval(IntervalMode interval) {
        this.interval = interval;
    }

    private String moduleKey;

    public String getModuleKey() {
        return moduleKey;
    }

    /** 业务模块标识 */
    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }
}
