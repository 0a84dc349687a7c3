/*
 * Sends one Omega analytics event per call, carrying the location provider and effect strings as
 * attributes in a new map.
 */
package l8;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * 导航取定位的结果上报：定位来源与是否在有效期内。
 */
public final class LocationStore {

    public static final String EVENT_LOCATION_EFFECT = "nav_location_effect";

    private LocationStore() {
    }

    public static void reportLocationEffect(String provider, String effect) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("provider", provider);
        attrs.put("effect", effect);
        Omega.trackEvent(EVENT_LOCATION_EFFECT, attrs);
    }
}
