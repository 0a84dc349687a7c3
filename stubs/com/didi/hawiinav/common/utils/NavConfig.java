// Stands in for the navigation SDK's global settings (com.didi.hawiinav.common.utils.NavConfig).
package com.didi.hawiinav.common.utils;

public final class NavConfig {
    /** 智能定位开启时播报的文案，未下发时为空 */
    public static String smartLocationNotice = "";

    private NavConfig() {
    }
}
