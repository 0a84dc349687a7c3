/*
 * Event id strings for tracking, each constant's value matching its name, plus a helper that
 * reports one id.
 */
package app.stats;

import com.didi.safety.god.http.EventReporter;

import java.util.HashMap;
import java.util.Map;

public class EventIds {
    public static final String EVENT_101001 = "101001";
    public static final String EVENT_101002 = "101002";
    public static final String EVENT_101051 = "101051";
    public static final String EVENT_101010 = "101010";
    public static final String EVENT_101012 = "101012";
    public static final String EVENT_101013 = "101013";
    public static final String EVENT_101020 = "101020";
    public static final String EVENT_101036 = "101036";
    public static final String EVENT_101037 = "101037";
    public static final String EVENT_101040 = "101040";
    public static final String EVENT_101041 = "101041";
    public static final String EVENT_101042 = "101042";
    public static final String EVENT_101021 = "101021";
    public static final String EVENT_101022 = "101022";
    public static final String EVENT_101023 = "101023";
    public static final String EVENT_101024 = "101024";
    public static final String EVENT_101030 = "101030";
    public static final String EVENT_101032 = "101032";
    public static final String EVENT_101033 = "101033";
    public static final String EVENT_101034 = "101034";

    // 上报事件
    public static void track(String eventId) {
        // A new map per call, so reports never share or carry over parameters.
        Map<String, Object> params = new HashMap<>();
        // The id is sent as the only parameter, under the key "eventid".
        params.put("eventid", eventId);
        EventReporter.report(params);
    }
}
