package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/**
 * 事件上报器：事件名与参数经 Omega 上报，标签非空时放在 "label" 字段。
 */
public final class r1_2 {

    private static final r1_2 INSTANCE = new r1_2();

    private r1_2() {
    }

    public static r1_2 fiftytwouenzqaso() {
        return INSTANCE;
    }

    public void fiftytwocwrzus(String eventId, String label, Map<String, Object> params) {
        if (label != null && !label.isEmpty()) {
            params.put("label", label);
        }
        Omega.trackEvent(eventId, params);
    }
}
