/*
 * Sends events to Omega and reports exceptions. An exception is logged under its event id, and
 * that id is then sent with the exception's text. Every method ends in one of the two trackEvent
 * calls; trackSimpleEvent and the map form of report only pass their arguments through.
 */
package com.didi.sdk.business.api;

import android.util.Log;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点与异常上报：事件交给 Omega 上报，异常以事件名加异常信息上报。
 */
public final class ExceptionReporter {

    private static final String TAG = "ExceptionReporter";

    private static final ExceptionReporter INSTANCE = new ExceptionReporter();

    private ExceptionReporter() {
    }

    public static ExceptionReporter getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId) {
        Omega.trackEvent(eventId);
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        Omega.trackEvent(eventId, params);
    }

    public void trackSimpleEvent(String eventId) {
        trackEvent(eventId);
    }

    public void report(String eventId, Map<String, ?> params) {
        trackEvent(eventId, params);
    }

    public void report(String eventId, Throwable throwable) {
        Log.e(TAG, eventId, throwable);
        Map<String, Object> params = new HashMap<>();
        // String.valueOf gives the throwable's toString, or "null" for a null throwable, so the
        // map always carries an exception entry.
        params.put("exception", String.valueOf(throwable));
        trackEvent(eventId, params);
    }
}
