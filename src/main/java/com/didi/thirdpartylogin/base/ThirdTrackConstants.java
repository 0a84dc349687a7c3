/*
 * String constants for tracking. Short words such as scene, supplier, elapse and errno sit
 * alongside longer underscore-joined event names. The class only defines values and has no
 * behavior. A caller can hand them to ThirdTrackUtil, either as an event name or as a params key
 * for addParam.
 */
package com.didi.thirdpartylogin.base;

/**
 * 埋点常量
 */

public class ThirdTrackConstants {
    public static final String EVENT = "event";
    public static final String SCENE = "scene";
    public static final String SUPPLIER = "supplier";
    public static final String ELAPSE = "elapse";
    public static final String COST = "cost";
    public static final String CLICK = "click";
    public static final String PAGEVIEW = "pageview";
    public static final String ERRNO = "errno";
    public static final String PREFETCH_NUMBER_STATE = "prefetch_number_state";
    public static final String PRENUMBER_SCENE = "prenumber_scene";
    public static final String CHECK_SW = "pub_pas_one_click_login_check_sw";
    public static final String CHECK_WRG_SW = "pub_pas_one_click_login_checkwrg_sw";
    public static final String PRENUMBER_EL = "passport_prenumber_el";
    public static final String WOATER = "woater";
    public static final String AKEY_TOKEN_EL = "passport_akey_token_el";
    public static final String TOKEN_FROM = "token_from";
    public static final String TOKEN_WRG_SW = "pub_pas_one_click_login_token_wrg_sw";
    public static final String TOKEN_OK_SW = "pub_pas_one_click_login_token_ok_sw";
    /**
     * Has the same value as COST, so the two constants give the same params key and one overwrites
     * the other in a map.
     */
    public static final String COST_TIME = "cost";
    public static final String PREFETCH_NUMBER = "prefetch_number";
    public static final String PRE_STATE = "pre_state";
    public static final String PREFETCH_NUMBER_WRG_SW = "pub_one_click_login_prefetch_numberwrg_sw";
    public static final String PREFETCH_NUMBER_OK_SW = "pub_one_click_login_prefetch_numberok_sw";
    public static final String PRENUMBER_BUTTON = "pub_passport_prenumber_bt";
}
