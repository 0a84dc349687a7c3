// Stand-in for the maker's event-tracking SDK: one event with its attributes.
package com.didichuxing.omega.sdk.common.record;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
    private final String eventId;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public void putAttr(String key, Object value) {
        attrs.put(key, value);
    }

    public void putAllAttrs(Map<String, ?> values) {
        attrs.putAll(values);
    }

    /** Adds the network type attribute; the JVM host has no radio, so it is "UNKNOWN". */
    public void putNetType() {
        attrs.put("net_type", "UNKNOWN");
    }

    public Object getAttr(String key) {
        return attrs.get(key);
    }

    public Map<String, Object> getAllAttrs() {
        return attrs;
    }
}
