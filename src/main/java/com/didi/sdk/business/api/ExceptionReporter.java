package com.didi.sdk.business.api;

import android.util.Log;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点与异常上报入口：事件经 Omega 上报；异常以 tag 为事件名，堆栈放在 "error" 字段。
 */
public final class ExceptionReporter {

    private static final ExceptionReporter INSTANCE = new ExceptionReporter();

    private ExceptionReporter() {
    }

    public static ExceptionReporter getInstance() {
        return INSTANCE;
    }

    public void trackSimpleEvent(String eventId) {
        Omega.trackEvent(eventId);
    }

    public void trackEvent(String eventId) {
        Omega.trackEvent(eventId);
    }

    public void trackEvent(String eventId, Map<String, ?> params) {
        Omega.trackEvent(eventId, params);
    }

    public void report(String eventId, Map<String, ?> params) {
        Omega.trackEvent(eventId, params);
    }

    public void report(String tag, Throwable error) {
        Map<String, Object> params = new HashMap<>();
        params.put("error", Log.getStackTraceString(error));
        Omega.trackEvent(tag, params);
    }
}
