/*
 * Holds one shared instance that reports analytics events through Omega, keyed by a numeric event
 * code.
 */
package com.didi.sdk.foundation.tools;

import com.didichuxing.omega.sdk.Omega;

/**
 * 按数字事件号上报的埋点（事件号即事件 id）
 */
public final class OmegaTracker {

    private static final OmegaTracker INSTANCE = new OmegaTracker();

    private OmegaTracker() {
    }

    public static OmegaTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The code is sent as its decimal text, e.g. 1024 becomes the event id "1024".
     */
    public void trackEvent(int eventCode) {
        Omega.trackEvent(String.valueOf(eventCode));
    }
}
