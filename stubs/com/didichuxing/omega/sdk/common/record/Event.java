package com.didichuxing.omega.sdk.common.record;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the Omega event tracking SDK's event record: an event id and its attributes,
 * sent with Omega.trackEvent(Event).
 */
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

    public Map<String, Object> getAllAttrs() {
        return attrs;
    }
}
