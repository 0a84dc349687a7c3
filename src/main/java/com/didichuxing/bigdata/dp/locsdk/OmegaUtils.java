/*
 * Reports a network-status event through Omega.trackEvent, adding the current system location
 * switch level to the caller's values.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * 定位 SDK 埋点
 */
public final class OmegaUtils {

    public static final String EVENT_NETWORK_STATUS = "locsdk_network_status_bt";

    private OmegaUtils() {
    }

    public static void trackNetworkStatus(boolean online, String bizTag, String bizState, Context context) {
        Map<String, Object> params = new HashMap<>();
        // Sent as 1 or 0; loc_switch_level below ranges from -1 to 3, as computed by
        // Utils.getLocSwitchLevel.
        params.put("is_online", online ? 1 : 0);
        params.put("biz_tag", bizTag);
        params.put("biz_state", bizState);
        params.put("loc_switch_level", Utils.getLocSwitchLevel(context));
        Omega.trackEvent(EVENT_NETWORK_STATUS, params);
    }
}
