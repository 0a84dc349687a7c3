/*
 * Holds string keys and numeric constants for location configuration, with no logic of its own.
 * Key strings and numbers are interleaved in declaration order, so a number next to a key is not
 * tied to it by position. Several keys share the literal "enable" and two share "group", so
 * comparing a value against one of them matches all of them. Most members are static final
 * compile-time constants, but the DURATION_ fields are plain static and can be reassigned at
 * runtime.
 */
package location;

public class FlpConfigKeys {
    /**
     * Nothing in this class reads MM_DIST_LIMIT or MM_DIST_LIMIT_VALUE; only the shared name links
     * the key to the 10000 value.
     */
    public static final String MM_DIST_LIMIT = "mm_dist_limit";
    public static final long MM_DIST_LIMIT_VALUE = 10000L;
    public static final String NET_WORK_STATUS_CONFIG = "flp_sdk_net_work_status_config";
    /**
     * The two longs in this group carry no unit in their names, so check how the reader interprets
     * 90000 and 10000 before changing them.
     */
    public static final long NET_WORK_STATUS_TIMEOUT = 90000L;
    public static final String NET_WORK_STATUS_ENABLE = "enable";
    public static final long NET_WORK_STATUS_INTERVAL = 10000L;
    public static final String MIN_INTERVAL = "min_interval";
    /**
     * OPTION_ values are distinct ints running 0 through 8 and then 11 through 16, each declared
     * between unrelated key strings.
     */
    public static final int OPTION_0 = 0;
    public static final String APPLY_VDR = "apply_vdr";
    public static final int OPTION_1 = 1;
    public static final String PHONE_TYPE = "phone_type";
    public static final int OPTION_2 = 2;
    public static final String SAMPLE_TIME = "sample_time";
    public static final int OPTION_3 = 3;
    /**
     * Config keys are matched by exact string, so the literal must keep its exact spelling even
     * where it differs from the constant's name.
     */
    public static final String ELEVATED_ROAD_DETECTION = "vdrsdk_elevated_road_detaction";
    public static final int OPTION_4 = 4;
    public static final String READ_FISHBONE = "flpsdk_read_fishbone";
    public static final int OPTION_5 = 5;
    public static final String FILTER_TUNNEL_GPS_WITHOUT_SATELLITES = "flpsdk_filter_tunnel_gps_without_satellites";
    public static final int OPTION_6 = 6;
    public static final String FILTER_TUNNEL_GPS_ENABLE = "enable";
    public static final int OPTION_7 = 7;
    /**
     * SAT_NUM and SNR use mixed-case literals, and String equality is case-sensitive, so "nsatnum"
     * or "snr" would not match them.
     */
    public static final String SAT_NUM = "nSatNum";
    public static final int OPTION_8 = 8;
    public static final String SNR = "Snr";
    public static final int OPTION_11 = 11;
    public static final String CONTINUOUS_TUNNEL_SAT_NUM = "continuous_tunnel_nSatNum";
    public static final int OPTION_12 = 12;
    public static final String LOC_LOST_ESKF_OUTPUT_CONTROL = "loc_lost_eskf_output_control";
    public static final int OPTION_13 = 13;
    public static final String USE_FUSION_LOC = "flpsdk_use_fusion_loc";
    public static final int OPTION_14 = 14;
    public static final String REQUEST_APOLLO_AB = "flpsdk_request_apollo_ab";
    public static final int OPTION_15 = 15;
    public static final String VDR_LOC_ERROR = "vdr_loc_error";
    public static final int OPTION_16 = 16;
    public static final String VDR_LOC_INVALID = "vdr_loc_invalid";
    /**
     * STATE_ values run 0 through 4, each distinct.
     */
    public static final int STATE_0 = 0;
    public static final String UPDATE_GPS_ERROR = "flp_update_gps_error";
    public static final int STATE_1 = 1;
    public static final String NO_FUSION_BY_LINK_DIRECTION = "no_fusion_by_link_direction";
    public static final int STATE_2 = 2;
    public static final String NO_FUSION_BY_VDR_ANGLE = "no_fusion_by_vdr_angle";
    public static final int STATE_3 = 3;
    public static final String NO_FUSION_BY_GPS_BEARING = "no_fusion_by_gps_bearing";
    public static final int STATE_4 = 4;
    public static final String PUB_ESKF_ERROR_CODE_BT = "pub_eskf_error_code_bt";
    /**
     * SOURCE_TYPE_ constants are bytes from -1 for NONE up to 4. Widened to int, NONE stays -1, so
     * comparisons against int fields still hold.
     */
    public static final byte SOURCE_TYPE_NONE = -1;
    public static final String PUB_LOC_GNSS_AND_IMU_TIMESTAMPS_NOT_ALIGNED_BT = "pub_loc_gnss_and_imu_timestamps_not_aligned_bt";
    public static final byte SOURCE_TYPE_0 = 0;
    /**
     * Model file names embed their version tags (flp4, v5, v4), so swapping a model file means
     * editing these literals to match.
     */
    public static final String MODEL_GPS_QUALITY = "gps_quality_flp4.model";
    public static final byte SOURCE_TYPE_1 = 1;
    /**
     * MODE_ values run 0 through 3.
     */
    public static final int MODE_0 = 0;
    public static final String MODEL_OBS = "obs_flp4.model";
    public static final byte SOURCE_TYPE_2 = 2;
    public static final int MODE_1 = 1;
    public static final String MODEL_RANK_LINK = "rank_link_v5.model";
    public static final byte SOURCE_TYPE_3 = 3;
    public static final int MODE_2 = 2;
    public static final String MODEL_RECALL_LINK = "recall_link_v4.model";
    public static final byte SOURCE_TYPE_4 = 4;
    public static final int MODE_3 = 3;
    /**
     * 7200 is 2 × 3600 and SECONDS_14H's 50400 is 14 × 3600, matching the hour counts in their
     * names when read as seconds.
     */
    public static final long SECONDS_2H = 7200L;
    /**
     * SWITCH_OFF/SWITCH_ON and FLAG_FALSE/FLAG_TRUE both map off or false to 0 and on or true to
     * 1.
     */
    public static final int SWITCH_OFF = 0;
    public static final String FUSION_STRATEGY = "flpsdk_fusion_strategy";
    public static final long SECONDS_14H = 50400L;
    public static final int SWITCH_ON = 1;
    public static final String APPLY_FUSION = "apply_fusion";
    /**
     * Five EXTRA_ keys share one lower-case prefix and differ only in their suffix.
     */
    public static final String EXTRA_BT_LOC_SOURCE = "didi_bt_loc_source";
    public static final int FLAG_FALSE = 0;
    /**
     * LOC_LINE_ANGLE_CHANGED_MAX, LOC_LINE_COUNT and the FILTER_*_MAX keys use upper-case literals
     * identical to their constant names, unlike most keys here.
     */
    public static final String LOC_LINE_ANGLE_CHANGED_MAX = "LOC_LINE_ANGLE_CHANGED_MAX";
    public static final String LOC_ENHANCE_EXPERIMENT = "map_loc_duid_locsdk_loc_enhance_experiment";
    /**
     * This is one of eight constants whose literal is "enable". Because any of them compares equal
     * to the others, their values cannot tell one feature's switch from another's.
     */
    public static final String ENABLE = "enable";
    public static final String QUALITY = "quality";
    public static final String VDR_B = "vdr_b";
    public static final String VDR_STATIC = "vdr_static";
    /**
     * ARRAY_, OBJECT_, COLON and COMMA hold single bracket, brace and separator characters as
     * strings rather than chars.
     */
    public static final String ARRAY_END = "]";
    public static final String ARRAY_START = "[";
    public static final String GNSS_ABSOLUTE_THRESHOLD_VALUE = "gnss_absolute_threshold_value";
    public static final String NEW_BAD_GPS = "flp_sdk_new_bad_gps";
    public static final String START_BLUETOOTH_TRANSFER = "locsdk_start_bluetooth_transfer";
    public static final String COLON = ":";
    /**
     * Short field names such as lat, lon, spd, acy, ts and dir are scattered through the class
     * rather than grouped.
     */
    public static final String LAT = "lat";
    public static final String IDENTIFY_TIME = "identify_time";
    public static final String SENSOR_TRACE_FOR_TEST = "flpsdk_sensor_trace_for_test";
    public static final String GPS = "gps";
    public static final String FUSION_MAX_INTERVAL = "fusion_max_interval";
    /**
     * GROUP and JAMMER_GROUP both hold "group", so either constant finds the same key.
     */
    public static final String GROUP = "group";
    public static final String DIR = "dir";
    public static final String OBJECT_END = "}";
    public static final String STG = "stg";
    public static final String NLP_REQUEST_CONFIGURE = "flpsdk_nlp_request_configure";
    public static final String FILTER_SPEED_MAX = "FILTER_SPEED_MAX";
    public static final String FUSION_MIN_INTERVAL = "fusion_min_interval";
    public static final String USE_LOC_EXITING_TUNNEL = "flp_use_loc_exiting_tunnel";
    public static final String ENABLE_FLAG = "enable";
    public static final String LON = "lon";
    public static final String GNSS_INFO_VALID_TIME = "gnss_info_valid_time";
    public static final String FILTER_ANGLE_MAX = "FILTER_ANGLE_MAX";
    public static final String VDR_B_CONF = "vdr_b_conf";
    public static final String ACY = "acy";
    public static final String LOC_LINE_COUNT = "LOC_LINE_COUNT";
    public static final String GNSS_RELATIVE_LINE_ANGLE = "gnss_relative_line_angle";
    public static final String NORMAL_MAX_INTERVAL = "normal_max_interval";
    public static final String OBJECT_START = "{";
    public static final String FILTER_GPS_USING_BT_LOC = "flpsdk_filter_gps_using_bt_loc";
    public static final String ENABLE_SWITCH = "enable";
    public static final String GNSS_SHADE_IDENTIFY = "flpsdk_gnss_shade_identify";
    public static final String SPD = "spd";
    public static final String FILTER_HDOP_MAX = "FILTER_HDOP_MAX";
    public static final String UPLOAD_BLUETOOTH_LOCATION_FOR_STATISTICS = "flpsdk_upload_bluetooth_location_4_statistics";
    public static final String FILTER_COUNT_MAX = "FILTER_COUNT_MAX";
    public static final String GPS_OUT_TUNNEL = "flp_sdk_gps_out_tunnel";
    public static final String TS = "ts";
    public static final String COMMA = ",";
    public static final String FUSED = "fused";
    public static final String GNSS_RELATIVE_CHANGE_INTERVAL = "gnss_relative_change_interval";
    public static final String GNSS_RELATIVE_THRESHOLD_VALUE = "gnss_relative_threshold_value";
    public static final String NORMAL_MIN_INTERVAL = "normal_min_interval";
    public static final String USE_LOC_IN_TUNNEL = "flp_use_loc_in_tunnel";
    public static final String V3_STRATEGY_DRIVER = "flp_sdk_v3_strategy_driver";
    public static final String EXTRA_BT_LOC_ELAPSED_REALTIME = "didi_bt_loc_elapsed_realtime";
    public static final int FLAG_TRUE = 1;
    public static final String V3_STRATEGY_DRIVER_ENABLE = "enable";
    public static final String EXTRA_FIX_SATELLITE_NUM = "didi_fix_satellite_num";
    /**
     * LEVEL_ values run 0 through 4, declared between unrelated keys.
     */
    public static final int LEVEL_0 = 0;
    public static final String USE_BLUETOOTH_ABSOLUTE_LOC = "flpsdk_use_bluetooth_absolute_loc";
    public static final String EXTRA_SIGNAL_LEVEL = "didi_signal_level";
    public static final int LEVEL_1 = 1;
    public static final String APPLY_LOC = "apply_loc";
    public static final String EXTRA_NMEA_GGA_HDOP = "didi_nmea_gga_hdop";
    public static final int LEVEL_2 = 2;
    public static final String GNSS_EXPERIMENT2 = "map_loc_duid_locsdk_gnss_experiment2";
    /**
     * COUNT_HIGH is 5 and COUNT_LOW is 2.
     */
    public static final int COUNT_HIGH = 5;
    public static final int LEVEL_3 = 3;
    public static final String SUCCESS_TIME_INTERVAL = "success_time_interval";
    public static final int COUNT_LOW = 2;
    public static final int LEVEL_4 = 4;
    public static final String FAIL_TIME_INTERVAL = "fail_time_interval";
    /**
     * INTERVAL_ values are declared in the order 20, 10, 60, 30, each equal to the number in its
     * name.
     */
    public static final long INTERVAL_20 = 20L;
    public static final String FIND_JAMMER_LOCATION_V2 = "locsdk_find_jammer_location_v2";
    public static final long INTERVAL_10 = 10L;
    public static final String JAMMER_GROUP = "group";
    public static final long INTERVAL_60 = 60L;
    public static final String IS_INTERCEPT = "is_intercept";
    public static final long INTERVAL_30 = 30L;
    public static final String IS_NEED_SENSOR_TRACE = "is_need_sensor_trace";
    /**
     * DURATION_ fields lack final, so they are not compile-time constants. Code using them reads
     * the current field value, and any assignment changes it for every reader in the process.
     */
    public static long DURATION_20000 = 20000L;
    public static final String MAX_TRACE_TIME = "max_trace_time";
    public static long DURATION_60000 = 60000L;
    public static final String PUSH_OMEGA_TIME_BUFFER = "push_omega_time_buffer";
    public static long DURATION_10000 = 10000L;
    public static final String UPDATE_TUNNEL = "flpsdk_update_tunnel";
    public static long DURATION_30000 = 30000L;
    public static final String UPDATE_TUNNEL_ENABLE = "enable";
    /**
     * THRESHOLD_ values descend 150, 120, 60, 20, 15, 10 in declaration order, each equal to the
     * number in its name.
     */
    public static final long THRESHOLD_150 = 150L;
    public static final String USE_BT_LOC_RELATIVE_TIME = "flpsdk_use_bt_loc_relative_time";
    public static final long THRESHOLD_120 = 120L;
    public static final String TIME_MS = "time_ms";
    public static final long THRESHOLD_60 = 60L;
    public static final String VDR_FILTER_BAD_GPS = "didi_vdr_filter_bad_gps";
    public static final long THRESHOLD_20 = 20L;
    public static final String VDR_FILTER_BAD_GPS_ENABLE = "enable";
    public static final long THRESHOLD_15 = 15L;
    public static final String ACC_LIMIT = "acc_limit";
    public static final long THRESHOLD_10 = 10L;
}
