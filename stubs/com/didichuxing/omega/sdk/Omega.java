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

        public void putAttr(String key, Object value) {
            attrs.put(key, value);
        }

        @Override
        public String toString() {
            return name + attrs;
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

    /** A new event to fill with putAttr and hand to trackEvent. */
    public static Event newEvent(String eventId) {
        return new Event(eventId, null);
    }

    public static void trackEvent(Event event) {
        EVENTS.add(event);
    }

    /** Records the event with the given probability (0..1). */
    public static void trackEventSampled(Event event, float samplingRate) {
        if (Math.random() < samplingRate) {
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
