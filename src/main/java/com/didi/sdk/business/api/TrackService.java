/*
 * Singleton that passes each event id and parameter map straight to Omega.trackEvent, adding
 * nothing, so any shaping of parameters happens in callers.
 */
package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/**
 * 埋点上报
 */
public final class TrackService {

    private static final TrackService INSTANCE = new TrackService();

    private TrackService() {
    }

    public static TrackService getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        Omega.trackEvent(eventId, params);
    }
}
