/*
 * Holds the current driver id in one shared instance. It is null until setDriverId is called, and
 * it is volatile, so a value written on one thread is seen by reads on another.
 */
package com.didi.sdk.business.api;

/**
 * 当前司机 id；未登录时为 null，由登录流程写入。
 */
public final class DriverInfoProvider {
    private static final DriverInfoProvider INSTANCE = new DriverInfoProvider();

    private volatile String driverId;

    private DriverInfoProvider() {
    }

    public static DriverInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }
}
