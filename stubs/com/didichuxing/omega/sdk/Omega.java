package com.didichuxing.omega.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Omega event tracking SDK: records each tracked event (name and a copy of its
 * attributes) in memory instead of uploading it.
 */
public final class Omega {

    /** One recorded event. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> attrs;

        Event(String name, Map<String, ?> attrs) {
            this.name = name;
            this.attrs = attrs == null ? new HashMap<>() : new HashMap<>(attrs);
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private Omega() {
    }

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        EVENTS.add(new Event(eventId, attrs));
    }

    public static com.didichuxing.omega.sdk.common.record.Event newEvent(String eventId) {
        return new com.didichuxing.omega.sdk.common.record.Event(eventId);
    }

    public static void trackEvent(com.didichuxing.omega.sdk.common.record.Event event) {
        if (event != null) {
            trackEvent(event.getEventId(), event.getAllAttrs());
        }
    }

    /** Records the event when a draw in [0,1) falls below the sampling rate. */
    public static void trackEventSampled(com.didichuxing.omega.sdk.common.record.Event event, float sampling) {
        if (Math.random() < sampling) {
            trackEvent(event);
        }
    }

    /** The events recorded so far, oldest first. */
    public static List<Event> trackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
