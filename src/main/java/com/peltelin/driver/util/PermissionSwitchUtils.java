package com.peltelin.driver.util;

/**
 * 定位开关状态
 */
public final class PermissionSwitchUtils {

    private PermissionSwitchUtils() {
    }

    public enum PermissionSwitchState {
        /** 定位已关闭 */
        LOCATION_SWITCH_CLOSED,
        /** 仅 GPS（仅设备） */
        LOCATION_SWITCH_GPS_ONLY,
        /** 仅网络（省电模式） */
        LOCATION_SWITCH_NETWORK_ONLY
    }
}
