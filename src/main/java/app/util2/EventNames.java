/*
 * Holds event name strings as public constants, grouped by nested class into navigation, traffic
 * report, suggestion and system events. There is no logic; every value is its constant's name in
 * lower case, e.g. NAVI_VOICE_ON holds navi_voice_on.
 */
package app.util2;

public class EventNames {
    /**
     * Navigation events; several come in pairs such as NAVI_VOICE_ON and NAVI_VOICE_OFF or
     * NAVI_TRAFFIC_ON and NAVI_TRAFFIC_OFF, which name opposite states as separate strings.
     */
    public static class NaviEvents{
        /**
         * These are compile-time constants, so Java copies each string into every class that uses
         * it; changing a value needs those classes recompiled.
         */
        public static final String NAVI_FUNC_START = "navi_func_start";
        public static final String NAVI_FUNC_STOP = "navi_func_stop";
        public static final String NAVI_VOICE_ON = "navi_voice_on";
        public static final String NAVI_VOICE_OFF = "navi_voice_off";
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";
        public static final String CHANGE_ROAD = "change_road";
        public static final String REFRESH_ROAD = "refresh_road";
        public static final String ETA_FUNC_START = "eta_func_start";
        public static final String EDA_FUNC_START = "eda_func_start";
        public static final String NAVI_VIEW_FULL = "navi_view_full";
        public static final String NAVI_VIEW_PART = "navi_view_part";
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";
        public static final String NAVI_VOICE_MAX = "navi_voice_max";
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";
        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";
        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";
        /**
         * These three TRAFFIC_REPORT_ strings sit in the navigation group, while
         * TRAFFIC_REPORT_EXIT lives in TrafficReportEvents.
         */
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";
        /**
         * Six NAVI_END_REPLACE_ values share one prefix and differ only in the last word.
         */
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";
    }
    public static class TrafficReportEvents{
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";
    }
    /**
     * Suggestion group; each of its three names ends in func_start.
     */
    public static class SuggestEvents{
        public static final String SUG_FUNC_START = "sug_func_start";
        public static final String REC_FUNC_START = "rec_func_start";
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
    }
    public static class SystemEvents{
        public static final String SHUTDOWN = "shutdown";
        public static final String BRIGHT_CHANGE = "bright_change"; // 调节了亮度
        public static final String VOLUME_CHANGE = "volume_change"; // 调节了音量
        /**
         * EXCEPTION and EXCEPTION_NET_UNAVAILABLE are unrelated strings to Java; the shared prefix
         * creates no link between them.
         */
        public static final String EXCEPTION = "exception";
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";
        public static final String IGNORE = "ignore";
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";
        public static final String TELEVI_CHANGE = "televi_change";
        public static final String SHOW_NAVI_LINE = "show_navi_line";
        public static final String MAP_SCALE_CHANGE = "map_scale_change";
        public static final String CHAT_BROADCAST = "chat_broadcast";
        public static final String MAP_THEME_CHANGE = "map_theme_change";
    }
}
