/*
 * Gives one shared instance whose getImei asks SystemUtil for the device IMEI on every call and
 * keeps nothing itself.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.util.SystemUtil;

/**
 * 设备信息：设备号（IMEI）。
 */
public final class DeviceIdentity {

    private static final DeviceIdentity INSTANCE = new DeviceIdentity();

    private DeviceIdentity() {
    }

    public static DeviceIdentity getInstance() {
        return INSTANCE;
    }

    /** IMEI；取不到时为空串 */
    public String getImei() {
        return SystemUtil.getIMEI();
    }
}
