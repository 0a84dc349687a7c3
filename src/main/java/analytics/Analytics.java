/*
 * Forwards analytics events to the Omega SDK. The three-argument trackEvent wraps one key/value
 * pair in a new map and delegates to the map overload.
 */
package analytics;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public final class Analytics {

    public static final String PLATFORM = "android";

    public static void trackEvent(String eventName, Map<String, Object> map) {
        Omega.trackEvent(eventName, map);
    }

    public static void trackEvent(String eventName, String key, String value) {
        Map<String, Object> data = new HashMap<>();
        data.put(key, value);
        trackEvent(eventName, data);
    }
}
