/*
 * Sends one event with its parameters to Omega through a shared instance.
 */
package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/**
 * 事件上报器：事件名与参数经 Omega 上报，标签非空时放在 "label" 字段。
 */
public final class OmegaEventReporter {

    private static final OmegaEventReporter INSTANCE = new OmegaEventReporter();

    private OmegaEventReporter() {
    }

    public static OmegaEventReporter getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, String label, Map<String, Object> params) {
        if (label != null && !label.isEmpty()) {
            // Writes into the caller's own map, so params must be non-null and writable when a
            // label is given, and the label entry remains after the call.
            params.put("label", label);
        }
        Omega.trackEvent(eventId, params);
    }
}
