/*
 * Sends analytics events through the Omega SDK, adding order fields from OrderStore whenever it
 * holds pay params. Both trackEvent overloads delegate to trackOrderEvent, which creates a map if
 * none was given, writes the order fields into it and then tracks the event. A map passed in is
 * changed in place, and with no stored params it is sent as given, possibly null.
 */
package com.kf.universal.base.omega;

import androidx.annotation.Nullable;

import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class OmegaUtils {


    public static void trackOrderEvent(String key, @Nullable Map<String, Object> params) {
        UniversalPayParams orderParams = OrderStore.INSTANCE.getPayParams();
        if (orderParams != null) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(OmegaConstant.EventKey.businessId, orderParams.bid);
            params.put(OmegaConstant.EventKey.orderId, orderParams.oid);
            params.put(OmegaConstant.EventKey.orderStatus, orderParams.orderStatus);
            params.put(OmegaConstant.EventKey.carLevel, orderParams.carLevel);
            // A prepay order always reports source as 1 instead of its stored source.
            params.put(OmegaConstant.EventKey.source, orderParams.isPrepay ? 1 : orderParams.source);
        }
        Omega.trackEvent(key, params);
    }

    public static void trackEvent(String key) {
        trackOrderEvent(key, null);
    }

    public static void trackEvent(String key, @Nullable Map<String, Object> params) {
        trackOrderEvent(key, params);
    }


}
