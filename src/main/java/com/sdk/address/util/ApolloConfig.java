/*
 * Reads remote toggles through the Apollo client: each method looks up an IToggle by key, checks
 * fiftytworlvfgrgx(), and where needed reads a parameter through
 * fiftytwogalov().fiftytwojmdzepif(key, fallback). A false fiftytworlvfgrgx() makes each numeric
 * getter return its local default, so those defaults are what callers see whenever the toggle is
 * off.
 */
package com.sdk.address.util;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 调用apollo中心配置
 */
public class ApolloConfig {

    /**
     * 确认地点页地图点选中心缩放到默认值
     * 默认17.0f
     */
    public static final float defaultMapLevel = 17.0f;
    public static final String bestViewMapLevelKey = "map_confirmstart_bestview_maplevel_android";
    public static final String normalMapLevelKey = "normal_maplevel";

    public static final String mapDropoffConfirmEntranceKey = "map_dropoff_confirm_entrance_waypoint";



    public static float getBestViewMapLevel() {
        IToggle toggle = Apollo.fiftytwoyqtcegbai(bestViewMapLevelKey);
        if (!toggle.fiftytworlvfgrgx()) {
            return defaultMapLevel;
        }

        // Example: with the toggle off the result is 17.0f; with it on, it is the value read for
        // normalMapLevelKey, again with 17.0f as fallback.
        return toggle.fiftytwogalov().fiftytwojmdzepif(normalMapLevelKey, defaultMapLevel);
    }

    /**
     * 确认地点页地图中间点选开关
     *
     * @return true 开启中间点选, false 否
     */
    public static boolean isNativeMapEndDragEnabled() {
        // The key matches AddressConstants.NATIVE_MAP_END_DRAG_MAP but is written as a literal, so
        // renaming one does not change the other.
        IToggle toggle = Apollo.fiftytwoyqtcegbai("native_map_end_drag_map");
        return toggle.fiftytworlvfgrgx();
    }

    public static boolean isNewDropoffConfirmEnabled() {
        IToggle toggle = Apollo.fiftytwoyqtcegbai("wyc_old_and_new_dropoff_confirm_NA_switch");
        // The parameter is read as an Integer and must equal 1. The fallback 0 gives false, and a
        // non-integer value would throw ClassCastException.
        return toggle.fiftytworlvfgrgx() && toggle.fiftytwogalov().fiftytwojmdzepif("is_new", 0) == 1;
    }


    public static final String grayRecSugCacheKey = "gray_map_use_recsug_cache";
    public static int defaultSugFailCount = 3;
    public static final String sugFailCountKey = "sugfailcount";
    /**
     * 保存到缓存城市的阈值
     */
    public static int defaultCitySavedCount = 3;
    public static final String citySavedCountKey = "citysavedcount";
    /**
     * The toggle lookup's result is discarded; this method returns true whatever the toggle holds.
     */
    public static boolean isRecSugCacheEnabled() {
        Apollo.fiftytwoyqtcegbai(grayRecSugCacheKey);
        return true;
    }

    /**
     * Shares the grayRecSugCacheKey toggle with getCitySavedCount, reading sugFailCountKey
     * instead; defaultSugFailCount is non-final, so reassigning it changes both the off-toggle
     * result and the fallback.
     */
    public static int getSugFailCount() {
        IToggle toggle = Apollo.fiftytwoyqtcegbai(grayRecSugCacheKey);
        if (!toggle.fiftytworlvfgrgx()) {
            return defaultSugFailCount;
        }
        return toggle.fiftytwogalov().fiftytwojmdzepif(sugFailCountKey, defaultSugFailCount);
    }

    public static int getCitySavedCount() {
        IToggle toggle = Apollo.fiftytwoyqtcegbai(grayRecSugCacheKey);
        if (!toggle.fiftytworlvfgrgx()) {
            return defaultCitySavedCount;
        }
        return toggle.fiftytwogalov().fiftytwojmdzepif(citySavedCountKey, defaultCitySavedCount);
    }

    public static boolean isMapLogoViewGray() {
        IToggle toggle = Apollo.fiftytwoyqtcegbai("gray_map_logo_view");
        return toggle.fiftytworlvfgrgx();
    }

    public static boolean isAssistantRecShown() {
        IToggle toggle = Apollo.fiftytwoyqtcegbai("gray_map_assistant_recshow");
        return toggle.fiftytworlvfgrgx();
    }

}
