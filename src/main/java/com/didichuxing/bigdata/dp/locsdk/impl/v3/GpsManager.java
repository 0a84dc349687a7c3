/*
 * Holds GPS-related values in one eagerly created instance: the update interval in milliseconds,
 * plus satellite and signal statistics. Each field is volatile, so a write from one thread is seen
 * by readers on other threads.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;

/**
 * GPS 状态：当前定位间隔档位与卫星/信号统计，由 GPS 回调更新
 */
public class GpsManager {

    private static final GpsManager INSTANCE = new GpsManager();

    /**
     * Starts at NORMAL's 3000 ms; it stores the millisecond value, not the enum.
     */
    private volatile long intervalMode = DIDILocationUpdateOption.IntervalMode.NORMAL.getValue();
    /**
     * These statistics stay -1 until updateSatellites is first called.
     */
    private volatile int fixLocSatelliteNum = -1;
    private volatile int totalSatelliteNum = -1;
    private volatile float gpsSignalLevel = -1;
    private volatile float fixLocGpsSignalLevel = -1;

    private GpsManager() {
    }

    public static GpsManager getInstance() {
        return INSTANCE;
    }

    public long getIntervalMode() {
        return intervalMode;
    }

    public void setIntervalMode(long intervalMode) {
        this.intervalMode = intervalMode;
    }

    public int getFixLocSatelliteNum() {
        return fixLocSatelliteNum;
    }

    public int getTotalSatelliteNum() {
        return totalSatelliteNum;
    }

    public float getGpsSignalLevel() {
        return gpsSignalLevel;
    }

    public float getFixLocGpsSignalLevel() {
        return fixLocGpsSignalLevel;
    }

    /**
     * 卫星状态回调时更新统计
     */
    public void updateSatellites(int fixNum, int totalNum, float signalLevel, float fixSignalLevel) {
        // The four fields are written one at a time, in this order.
        fixLocSatelliteNum = fixNum;
        totalSatelliteNum = totalNum;
        gpsSignalLevel = signalLevel;
        fixLocGpsSignalLevel = fixSignalLevel;
    }
}
