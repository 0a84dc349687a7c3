/*
 * Forwards an analytics event and its parameters to Omega, and drops any event whose id is null or
 * empty.
 */
package tracker;

import android.content.Context;

import com.didichuxing.omega.sdk.Omega;

import java.util.Map;

/**
 * 业务埋点：事件 id 与参数交给 Omega
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void track(Context context, String eventId, Map<String, ?> params) {
        if (eventId == null || eventId.isEmpty()) {
            return;
        }
        // params is handed over exactly as given, with no copy or null check.
        Omega.trackEvent(eventId, params);
    }
}
