/*
 * Shared constants for the report feature: broadcast action names, bundle keys, server base URLs,
 * result codes, single-character type and status strings, package names and toggle names. Most are
 * compile-time constants. Several are plain public static fields, though, so any caller can
 * reassign them at run time, and every later reader sees the last value written. Values are only
 * stored here; the code that sends, compares or parses them is elsewhere.
 */
package keyreport;

import java.util.Arrays;
import java.util.List;

public class ReportConstants {

    /**
     * Hexadecimal literal equal to 1000 in decimal.
     */
    public static final int DEFAULT_INTERVAL = 0x3E8;

    public static final String SOURCE_TWO = "2";

    /**
     * Not final, so this flag starts false and any caller can flip it for the rest of the process.
     */
    public static boolean debugEnabled = false;



    /**
     * These codes are mutable ints rather than constants, so they cannot be used as switch case
     * labels; compare them in if statements instead.
     */
    public static int ERROR_CODE_NEG_9 = -9;
    public static int ERROR_CODE_NEG_10 = -10;
    public static int ERROR_CODE_NEG_11 = -11;

    public static String ACTION_MORE_INFO_FINISH = "popup_dialog_more_info_finish_broadcast";


    public static final String ONE_KEY_REPORT_NOTIFY_RESULT = "one_key_report_notify_result";

    public static String ACTION_REPORT_RESPONSE_FINISH = "one_key_report_response_finish_broadcast";

    public static String ACTION_MORE_INFO_KILL_SELF = "popup_dialog_more_info_kill_self_broadcast";

    public static final String CODE_51001 = "51001";
    public static final String CODE_51002 = "51002";
    public static final String CODE_51003 = "51003";
    public static final String CODE_50001 = "50001";
    public static final String CODE_19000 = "19000";


    /**
     * Also non-final, so usable only in if comparisons, not as case labels; the values run 0, 1, 2
     * in that order.
     */
    public static int STATE_IDLE = 0;
    public static int STATE_ACTIVE = 1;
    public static int STATE_DONE = 2;


    public static final String ACTION_ONE_KEY_REPORT_CLOSE = "one_key_report_close_action";


    public static final String KEY_MORE_MESSAGE_ITEM = "report_more_message_item_key";
    public static final String KEY_MORE_MESSAGE_REPORTED_ID = "report_more_message_reported_id_key";
    public static final String KEY_MORE_MAP_PARAMETER = "report_more_map_parameter_key";

    public static final String URL_TRAFFIC_EVENT = "https://poi.map.example/trafficevent";

    public static final String URL_ERC = "https://erc.map.example";

    /**
     * 查询举报历史记录
     */
    public static final String URL_REPORT_HISTORY = "https://poi.map.example/reporthistory";


    public static final String URL_POI_SERVICE = "https://poi.map.example/poiservice";

    /**
     * URL_POI_HOST, URL_POI_DOMAIN and URL_POI_BASE hold the same string today, but each can be
     * edited on its own.
     */
    public static final String URL_POI_HOST = "https://poi.map.example";


    public static final String URL_POI_DOMAIN = "https://poi.map.example";


    public static final String CODE_30000 = "30000";


    public static boolean switchFlag = false;

    public static final String ACTION_WEB_ACTIVITY = "didi.passenger.intent.action.WebActivity";

    public static final String URL_SUG_REPORT = "https://poi.map.example/sugreport";

    public static final String PATH_NEW = "/new";
    public static final String PATH_MODIFY = "/modify";

    /**
     * Codes are stored as strings, so comparisons must use equals rather than ==. Several names
     * share one value: TYPE_ONE, STATUS_ONE and FLAG_ONE are all "1", so the name cannot be
     * recovered from the value.
     */
    public static final String TYPE_ZERO = "0";
    public static final String STATUS_ZERO = "0";
    public static final String TYPE_ONE = "1";
    public static final String STATUS_ONE = "1";
    public static final String FLAG_ONE = "1";
    public static final String LEVEL_ONE = "1";
    public static final String MODE_ONE = "1";
    public static final String SOURCE_ONE = "1";
    public static final String ROLE_ONE = "1";
    public static final String TYPE_TWO = "2";
    public static final String STATUS_TWO = "2";
    public static final String FLAG_TWO = "2";
    public static final String LEVEL_TWO = "2";
    public static final String MODE_TWO = "2";
    public static final String ROLE_TWO = "2";
    public static final String TYPE_THREE = "3";
    public static final String STATUS_THREE = "3";
    public static final String FLAG_THREE = "3";
    public static final String TYPE_FOUR = "4";
    public static final String STATUS_FOUR = "4";
    public static final String TYPE_FIVE = "5";
    public static final String TYPE_SIX = "6";
    public static final String TYPE_SEVEN = "7";
    public static final String TYPE_EIGHT = "8";
    public static final String TYPE_NINE = "9";
    public static final String TYPE_TWENTY = "20";

    public static final String URL_POI_BASE = "https://poi.map.example";
    public static final String URL_API_MAP = "https://api.map.example";
    /**
     * URL_ECO_MAP and URL_LAMBDA end with a slash and the other base URLs do not, so a path joined
     * onto them needs or lacks a leading slash to match.
     */
    public static final String URL_ECO_MAP = "https://eco-map.example/";
    public static final String URL_LAMBDA = "https://lambda.example/";
    public static final String URL_DOLPHIN_MAP = "https://dolphin-map.example";


    /**
     * These key names are mutable Strings; reassigning one changes the key used by every later
     * reader and writer.
     */
    public static String USER_TYPE_KEY = "report_user_type_key";
    public static String ORDER_ID_KEY = "report_order_id_key";
    public static String ORDER_BUSINESS_NAME_KEY = "report_order_bussiness_name_key";
    public static String ORDER_BUSINESS_ID_KEY = "report_order_bussiness_id_key";
    public static String IMEI_KEY = "report_imei_key";

    /**
     * Label suffixes in full-width parentheses, marking a field as optional or required.
     */
    public static final String LABEL_OPTIONAL = "（选填）";
    public static final String LABEL_REQUIRED = "（必填）";

    public static final String KEY_MORE_INFO_CONTENT = "more_info_content_key";
    public static final String KEY_MORE_INFO_POI_DESCRIPTION = "more_info_poi_description_info_key";
    public static final String KEY_MORE_INFO_AUDIO = "more_info_audio_key";
    public static final String KEY_REPORT_LIST_DIALOG_INFO = "pass_to_report_list_dialog_info_key";
    public static final String KEY_MORE_INFO_GALLERY = "more_info_gallery_key";
    public static final String KEY_MORE_INFO_ABANDON = "more_info_abandon_key";
    public static final String KEY_MORE_INFO_SHOW_INFO = "more_info_show_info_key";
    public static final String KEY_MORE_INFO_MAP_INFO = "more_info_map_info_key";

    public static int FIRST_COUNT = 3;
    public static int SECOND_COUNT = 3;
    public static int THIRD_COUNT = 2;

    public static int LOWER_LIMIT = 10000;
    public static int UPPER_LIMIT = 21000;
    /**
     * 是否使用H5详情页面
     */
    public static String USE_H5_DETAIL_TOGGLE = "OneKeyReport_UseH5Detail_Android";

    /**
     * Arrays.asList returns a fixed-size list, so add or remove throws
     * UnsupportedOperationException, while set can still replace an element. Membership checks use
     * String.equals, so "362" matches but " 362" does not.
     */
    public static final List<String> SPECIAL_CITY_IDS = Arrays.asList(CityIds.CITY_362,CityIds.CITY_310);
    /**
     * Inner, non-static class holding only compile-time String constants, which Java allows; they
     * are read through the class name without any ReportConstants instance.
     */
    public class CityIds {
        public static final String CITY_362 = "362";
        public static final String CITY_310 = "310";
    }
    public static final String ACTION_EVENT_DETAIL_DIALOG_CLOSE = "event_detail_dialog_close_action";
    public static final String ACTION_ONE_KEY_REPORT_CLICK = "one_key_report_click_action";
    public static final String KEY_CLICK_DIALOG_DATA = "one_key_report_click_dialog_data";
    public static final String KEY_ITEM_DATA = "one_key_report_item_data";
    public static final String ACTION_ONE_KEY_REPORT_NOTIFY = "one_key_report_notify_action";

    /**
     * Non-final and true by default; any caller can switch it off at run time.
     */
    public static boolean NEW_FLOW_ENABLED = true;

    /**
     * PACKAGE_GSUI and GSUI_PACKAGE hold the same package string.
     */
    public static final String PACKAGE_GSUI = "com.sdu.didi.gsui";
      public static final String ONE_KEY_REPORT_BAMAI = "ONE_KEY_REPORT_BAMAI";
      public static final String GSUI_PACKAGE = "com.sdu.didi.gsui";

    public static final String SHUNFENGCHE_REPORT_TOGGLE = "onekey_report_shunfengche_Android";
    public static final String SOFA_REPORT_DRIVER = "sofa_onekey_report_driver";
    public static final String PACKAGE_SUPERVISE = "com.didichuxing.supervise";


    public static final String PACKAGE_PASSENGER = "com.sdu.didi.psnger";


    public static final String PACKAGE_MINI_PASSENGER = "com.didi.mini.passenger";
    public static final String PACKAGE_ONEKEY_REPORT = "com.didi.sdk.onekey_report";


    public static int DELAY_VALUE = 300;
    /**
     * Timeout kept as a String, so callers must parse it; Integer.parseInt gives 60000.
     * DELAY_VALUE beside it is already an int.
     */
    public static String TIMEOUT_VALUE = "60000";

    public static final String LIVE_VIEW_CLOSE_EVENT = "live_view_broadcast_close_event";

    public static final String LIVE_VIEW_TOAST_EVENT = "live_view_broadcast_toast_event";

    public static final String LIVE_VIEW_TOAST_CONTENT = "live_view_broadcast_toast_content";

}
