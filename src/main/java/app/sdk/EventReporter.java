package app.sdk;

import java.util.Map;

/**
 * Abstraction for reporting events and messages to the host app.
 */
public interface EventReporter {
    /**
     * There are three reporting forms: a key/value pair, a bare message, or an event id with a
     * parameter map.
     */
    void reportKeyValue(String key, String value);

    void reportMessage(String message);

    void reportEvent(String eventId, String message, Map<String, Object> params);
}
