/*
 * One shared instance holds a single interval in milliseconds. The field is volatile, so a read on
 * any thread sees the latest set. It reads 0 until first set.
 */
package com.didi.sdk.business.core.locationreport.api;

/**
 * 位置上报服务：保存当前上报间隔（毫秒）
 */
public class LocationReportBusinessService {

    private static final LocationReportBusinessService INSTANCE = new LocationReportBusinessService();

    private volatile int reportInterval;

    public static LocationReportBusinessService getInstance() {
        return INSTANCE;
    }

    public void setReportInterval(int intervalMillis) {
        reportInterval = intervalMillis;
    }

    public int getReportInterval() {
        return reportInterval;
    }
}
