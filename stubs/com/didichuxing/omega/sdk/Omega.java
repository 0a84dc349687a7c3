// Stand-in for the maker's event-tracking SDK (Omega). Every tracked event is recorded in memory
// (in order) where the host can read it back; nothing is uploaded.
package com.didichuxing.omega.sdk;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Omega {

    private static final List<Event> TRACKED = Collections.synchronizedList(new ArrayList<Event>());

    private Omega() {
    }

    public static Event newEvent(String eventId) {
        return new Event(eventId);
    }

    public static void trackEvent(Event event) {
        if (event != null) {
            TRACKED.add(event);
        }
    }

    public static void trackEvent(String eventId) {
        trackEvent(new Event(eventId));
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Event event = new Event(eventId);
        if (attrs != null) {
            event.putAllAttrs(attrs);
        }
        trackEvent(event);
    }

    /** Records the event when a draw in [0,1) falls below the sampling rate. */
    public static void trackEventSampled(Event event, float sampling) {
        if (Math.random() < sampling) {
            trackEvent(event);
        }
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> getTrackedEvents() {
        synchronized (TRACKED) {
            return new ArrayList<>(TRACKED);
        }
    }
}
