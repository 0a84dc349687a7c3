/*
 * Collects the string keys, action names, switch names, locale tags, mode numbers and boolean
 * defaults that the address module shares, so every user of an action or parameter relies on one
 * spelling. Most entries are compile-time constants; the three defaultMode ints are mutable
 * statics.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 提取出公用的常量
 */
public class AddressConstants {

    /**
     * Anything comparing these action names needs the exact string, and several differ only by a
     * suffix; for example, ACTION_ADDRESS_CITY_CHOOSE and ACTION_ADDRESS_CITY_CHOOSE_FOR_INNER
     * share the same start.
     */
    public static final String ACTION_ADDRESS_SELECTED = "sdk_address_address_selected_action";

    public static final String ACTION_HOME_AND_COMPANY_SELECTED = "sdk_address_home_and_company_selected_action";

    public static final String ACTION_REC_LEFT_DRAG = "sdk_address_rec_left_drag_action";

    public static final String ADDRESS_TYPE = "addressType";

    public static final String MAP_ADDRESS = "map-address";


    public static final String ACTION_FINISH_SUG_ACTIVITY = "sdk_address_finish_sug_activity";

    /**
     * 切换城市
     */
    public static final String ACTION_ADDRESS_CITY_CHOOSE = "sdk_address_city_selected_action";

    /**
     * 二级页里切换城市
     */
    public static final String ACTION_ADDRESS_CITY_CHOOSE_FOR_INNER = "sdk_address_city_selected_action_for_inner";



    public static final String ACTION_DEPARTURE_SELECTED = "sdk_address_departure_selected_action";

    /**
     * 取消登录时的广播
     */
    public static final String ACTION_LOGOUT_BOARDCAST = "sdk_address_logout_broadcast_action";

    /**
     * 通知更新公司地址
     */
    public static final String ACTION_UPDATE_COMPANY_ADDRESS = "sdk_address_update_company_address";

    public static final boolean IS_ENABLED_BY_DEFAULT = false;

    /**
     * 是否开启调试开关，默认不开启
     */
    public static final boolean IS_DEBUG_ENABLED = false;

    /**
     * 国内语言
     */
    public static final String LOCALE_ZH_CN = "zh-CN";
    /**
     * 国外语言
     */
    public static final String LOCALE_EN_US = "en-US";

    public static final String CODE_KEY = "code";
    public static final String ADDR_KEY = "addr";
    public static final String REC_KEY = "rec";

    /**
     * These are not final, so any code can reassign them at runtime, and they cannot serve as
     * switch case labels, unlike MODE_ONE and MODE_TWO.
     */
    public static int defaultModeOne = 1;
    public static int defaultModeTwo = 2;
    public static int defaultModeThree = 3;

    /**
     * Source retention means the annotation is dropped at compile time and is invisible at
     * runtime; it has no members and does not by itself limit which ints are accepted.
     */
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface DefaultModeType {}

    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";

    public static final String MAP_DESTINATION_MODE_PARAM = "map_destination_mode_param";

    public static final String SUG_MAP_CHOOSE_TYPE = "sug_map_choose_t";

    public static final String NO_SUG_MAP_CHOOSE_TYPE = "no_sug_map_choose_t";

    public static final String SUG_BOTTOM_MAP_CHOOSE_TYPE = "sug_bottom_map_choose_t";

    public static final String TOP_TAB_MAP_CHOOSE_TYPE = "top_tab_map_choose_t";

    public static final String TOP_TIP_CONTENT_SEARCH_ENTRANCE = "top_tip_content_search_entrance";

    /**
     * 拖动地图
     */
    public static final String NATIVE_MAP_END_DRAG_MAP = "native_map_end_drag_map";

    public static final String REC_MAP_CHOOSE_TYPE = "rec_map_choose_t";

    /**
     * Worked values: MODE_THREE and MODE_FOUR both evaluate to 1 + 1 = 2, the same as MODE_TWO,
     * and MODE_FIVE is 1, the same as MODE_ONE. A comparison cannot tell these pairs apart, and a
     * switch cannot list two of them as separate cases.
     */
    public static final int TYPE_ONE_ALT = 1;
    public static final int MODE_THREE = TYPE_ONE_ALT + TYPE_ONE_ALT;
    public static final int MODE_FOUR = TYPE_ONE_ALT + TYPE_ONE_ALT;
    public static final int MODE_FIVE = TYPE_ONE_ALT;


    public static final String SEARCH_RECORD_SWITCH = "SEARCH_RECORD_SWITCH";

    public static final String REC_SWITCH = "rec_switch";
    public static final String SUG_SWITCH = "sug_switch";
    public static final String NO_RESULT_SWITCH = "noresult_switch";

    /**
     * 确认地图点选页来自输入地址页
     */
    public static final String ENTER_POI_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";

    /**
     * 确认地图点选页来自途径点
     */
    public static final String ENTER_POI_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";

}
