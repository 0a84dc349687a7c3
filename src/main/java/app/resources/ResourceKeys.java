/*
 * Maps symbolic string keys to int values through a lookup that subclasses supply, plus an enabled
 * flag that is only stored and returned. Callers pass one of the string constants declared below
 * to resolveInt or resolveIntWithDefault; resolveInt forwards to the abstract method with a
 * default of 0, so every lookup ends in the subclass implementation. The flag is independent of
 * resolution: nothing in this class reads enabled when resolving, so any gating on it must happen
 * in callers or subclasses. The constants are plain compile-time strings and carry no values
 * themselves.
 */
package app.resources;

public abstract class ResourceKeys {
    /**
     * Public and non-final, so it can be written directly as well as through setEnabled; both
     * paths reach the same field, and it stays false until set.
     */
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Uses 0 as the fallback, so a caller cannot tell a key that resolved to 0 from one the
     * implementation could not resolve; call resolveIntWithDefault with a default outside the
     * values a key can produce when that difference matters.
     */
    public int resolveInt(String key) {
        return resolveIntWithDefault(key, 0);
    }

    /**
     * Implemented by subclasses; this class places no rule on a null or unknown key, so that
     * handling, and what kind of value the returned int is, is decided by the implementation.
     */
    public abstract int resolveIntWithDefault(String key, int defaultValue);

    /**
     * Each constant is a static final String initialised with a literal, so Java inlines its value
     * into the calling code at compile time; editing a value here takes effect in other classes
     * only after they are recompiled. The lookup sees the string value, never the constant name.
     */
    public static final String btnMainIconV2 = "btnMainIconV2";
    public static final String btnSideIcon = "btnSideIcon";
    /**
     * V2 and similar suffixed keys are separate strings; nothing here falls back from
     * btnSideIconV2 to btnSideIcon, so an implementation must resolve each one on its own.
     */
    public static final String btnSideIconV2 = "btnSideIconV2";
    public static final String btnLoadIcon = "btnLoadIcon";
    public static final String btnLoadIconV2 = "btnLoadIconV2";
    public static final String btnLoadIconImg = "btnLoadIconImg";
    public static final String btnZoomAllIcon = "btnZoomAllIcon";
    public static final String btnZoomAllIconV2 = "btnZoomAllIconV2";
    public static final String btnZoomBackIcon = "btnZoomBackIcon";
    public static final String btnZoomBackIconV2 = "btnZoomBackIconV2";
    public static final String btnNavQuitIcon = "btnNavQuitIcon";
    public static final String btnNavQuitZoomAllIcon = "btnNavQuitZoomAllIcon";
    public static final String btnNavContinueBg = "btnNavContinueBg";
    public static final String statusBarBgIcon = "statusBarBgIcon";
    public static final String statusBarVoiceIcon = "statusBarVoiceIcon";
    public static final String statusBarBatteryChargeBgIcon = "statusBarBatteryChargeBgIcon";
    public static final String statusBarBatteryBgIcon = "statusBarBatteryBgIcon";
    public static final String statusBarBatteryChargeIcon = "statusBarBatteryChargeIcon";
    public static final String statusBarGpsStrongIcon = "statusBarGpsStrongIcon";
    public static final String statusBarGpsWeakIcon = "statusBarGpsWeakIcon";
    public static final String statusBarBatteryIcon = "statusBarBatteryIcon";
    /**
     * Keys named Color, Icon, Bg or Drawable all go through the same int-returning resolver; the
     * name alone does not change how this class handles them.
     */
    public static final String statusBarTextColor = "statusBarTextColor";
    public static final String statusBarGpsWeakTextColor = "statusBarGpsWeakTextColor";
    public static final String etaEdaTextColor = "etaEdaTextColor";
    public static final String etaEdaNumberTextColor = "etaEdaNumberTextColor";
    public static final String navNormalInfoTextColor = "navNormalInfoTextColor";
    public static final String navNormalEntranceTextColor = "navNormalEntranceTextColor";
    public static final String navCardBgIcon = "navCardBgIcon";
    public static final String navBigCardBgIcon = "navBigCardBgIcon";
    public static final String navBigCardBgColor = "navBigCardBgColor";
    public static final String btnWidgetBg = "btnWidgetBg";
    public static final String btnCenterFastWidgetBg = "btnCenterFastWidgetBg";
    public static final String speedMaskviewColor = "speedMaskviewColor";
    public static final String dynamicCancelTextColor = "dynamicCancelTextColor";
    public static final String dynamicViewBg = "dynamicViewBg";
    public static final String dynamicFasterImageIcon = "dynamicFasterImageIcon";
    public static final String dynamicEtaTextColor = "dynamicEtaTextColor";
    public static final String dynamicSureTextIcon = "dynamicSureTextIcon";
    public static final String dynamicCancelTextIcon = "dynamicCancelTextIcon";
    public static final String dynamicCloseImageIcon = "dynamicCloseImageIcon";
    public static final String dynamicSureTextColor = "dynamicSureTextColor";
    public static final String dynamicJamTextColor = "dynamicJamTextColor";
    public static final String dynamicCancelTextIconV9 = "dynamicCancelTextIconV9";
    public static final String dynamicSureTextIconV9 = "dynamicSureTextIconV9";
    public static final String dynamicImageIcon = "dynamicImageIcon";
    public static final String speedBlueSubTextColor = "speedBlueSubTextColor";
    public static final String speedBlueTextColor = "speedBlueTextColor";
    public static final String speedRedSubTextColor = "speedRedSubTextColor";
    public static final String speedRedTextColor = "speedRedTextColor";
    public static final String speedBlueImageIcon = "speedBlueImageIcon";
    public static final String speedRedImageIcon = "speedRedImageIcon";
    /**
     * Names and values use mixed styles, lower snake case here and upper case below; the value is
     * what must match the implementation's keys, case included when its matching is
     * case-sensitive.
     */
    public static final String average_speed_bg_red = "average_speed_bg_red";
    public static final String average_speed_bg_blue = "average_speed_bg_blue";
    public static final String NEW_SPEED_BLUE_TEXT_COLOR = "NEW_SPEED_BLUE_TEXT_COLOR";
    public static final String NEW_SPEED_RED_TEXT_COLOR = "NEW_SPEED_RED_TEXT_COLOR";
    public static final String NEW_SPEED_BLUE_IMAGE_DRAWABLE = "NEW_SPEED_BLUE_IMAGE_DRAWABLE";
    public static final String NEW_SPEED_RED_IMAGE_DRAWABLE = "NEW_SPEED_RED_IMAGE_DRAWABLE";
    public static final String NEW_AVERAGE_SPEED_BG_RED = "NEW_AVERAGE_SPEED_BG_RED";
    public static final String NEW_AVERAGE_SPEED_BG_BLUE = "NEW_AVERAGE_SPEED_BG_BLUE";
    /**
     * Here the value differs from the constant name, snake case against camel case, so the string
     * to register in an implementation is the value, not the name.
     */
    public static final String navIllegalParkingTextSubColor = "nav_illegal_parking_text_sub_color";
    public static final String navIllegalParkingDivideColor = "nav_illegal_parking_divide_color";
    public static final String NAV_SPEED_TEXT_LAYOUT_BG_VIEW = "NAV_SPEED_TEXT_LAYOUT_BG_VIEW";
    public static final String NAV_BOTTOM_WINDOW_BG = "NAV_BOTTOM_WINDOW_BG";
    public static final String NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_BG";
    public static final String NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG = "NAV_BOTTOM_DIALOG_WITH_LEFT_RIGHT_TOP_SHADOW_BG";
    public static final String NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG = "NAV_BOTTOM_WINDOW_VIEW_SHADOW_BG";
    /**
     * This value carries a prefix that the constant name lacks; renaming the constant leaves the
     * lookup unchanged, while editing the string changes which entry is resolved.
     */
    public static final String NAV_WITH_TOP_CORNER_SHADOW_BG = "DIDI_NAV_WITH_TOP_CORNER_SHADOW_BG";
    public static final String NAV_YAW_REASON_TITLE_COLOR = "NAV_YAW_REASON_TITLE_COLOR";
    public static final String NAV_YAW_REASON_CLOSE_DRAWABLE = "NAV_YAW_REASON_CLOSE_DRAWABLE";
    public static final String NAV_YAW_REASON_SURE_LAYOUT_BG = "NAV_YAW_REASON_SURE_LAYOUT_BG";
    public static final String NAV_YAW_REASON_COUNDOWN_TEXT_BG = "NAV_YAW_REASON_COUNDOWN_TEXT_BG";
    public static final String NAV_YAW_REASON_COUNDOWN_TEXT_COLOR = "NAV_YAW_REASON_COUNDOWN_TEXT_COLOR";
    public static final String NAV_YAW_REASON_SURE_BTN_BG = "NAV_YAW_REASON_SURE_BTN_BG";
    public static final String NAV_YAW_REASON_BTN_TEXT_COLOR = "NAV_YAW_REASON_BTN_TEXT_COLOR";
    public static final String NAV_YAW_REASON_CANCEL_BTN_BG = "NAV_YAW_REASON_CANCEL_BTN_BG";
    public static final String NAV_YAW_REASON_CANCEL_LAYOUT_BG = "NAV_YAW_REASON_CANCEL_LAYOUT_BG";
    public static final String NAV_YAW_REASON_TIMER_COLOR = "NAV_YAW_REASON_TIMER_COLOR";
    /**
     * The V9 keys are distinct from their unsuffixed counterparts above and resolve independently.
     */
    public static final String NAV_YAW_REASON_CLOSE_DRAWABLE_V9 = "NAV_YAW_REASON_CLOSE_DRAWABLE_V9";
    public static final String NAV_YAW_REASON_SURE_BTN_BG_V9 = "NAV_YAW_REASON_SURE_BTN_BG_V9";
    public static final String NAV_YAW_REASON_CANCEL_BTN_BG_V9 = "NAV_YAW_REASON_CANCEL_BTN_BG_V9";
    public static final String NAV_FAST_ROAD_TITLE_COLOR = "NAV_FAST_ROAD_TITLE_COLOR";
    public static final String NAV_FAST_ROAD_DESC_COLOR = "NAV_FAST_ROAD_DESC_COLOR";
    public static final String NAV_FAST_ROAD_CONFIRM_TEXT_COLOR = "NAV_FAST_ROAD_CONFIRM_TEXT_COLOR";
    public static final String NAV_FAST_ROAD_CONFIRM_TEXT_BG = "NAV_FAST_ROAD_CONFIRM_TEXT_BG";
    public static final String NAV_FAST_ROAD_HIGH_WAY_COST = "NAV_FAST_ROAD_HIGH_WAY_COST";
    public static final String NAV_FAST_ROAD_CANCEL_TEXT_COLOR = "NAV_FAST_ROAD_CANCEL_TEXT_COLOR";
    public static final String NAV_FAST_ROAD_CANCEL_TEXT_BG = "NAV_FAST_ROAD_CANCEL_TEXT_BG";
    public static final String btnBg = "btnBg";
    public static final String btnBgV2 = "btnBgV2";
    public static final String btnReportIcon = "btnReportIcon";
    public static final String btnReportIconV2 = "btnReportIconV2";
    /**
     * Values here mix camel case with underscored suffixes, so they no longer match the constant
     * names character for character.
     */
    public static final String btnReportIconTrafficCause = "btnReportIcon_traffic_cause";
    public static final String btnReportIconTrafficCauseV2 = "btnReportIcon_traffic_cause_v2";
    public static final String btnReportIconTrafficCauseMask = "btnReportIcon_traffic_cause_mask";
    public static final String btnReportIconTrafficCauseMaskV2 = "btnReportIcon_traffic_cause_mask_v2";
    public static final String btnDivoiceIcon = "btnDivoiceIcon";
    public static final String btnDivoiceIconNoMicP = "btnDivoiceIconNoMicP";
    public static final String btnPlayIcon = "btnPlayIcon";
    public static final String btnQuickSettingIcon = "btnQuickSettingIcon";
    public static final String btnQuickSettingIconV2 = "btnQuickSettingIconV2";
    public static final String btnModeNormalIcon = "btnModeNormalIcon";
    public static final String btnModeFastIcon = "btnModeFastIcon";
    public static final String btnBridgeUpIcon = "btnBridgeUpIcon";
    public static final String btnBridgeUpIconV2 = "btnBridgeUpIconV2";
    public static final String btnBridgeDownIcon = "btnBridgeDownIcon";
    public static final String btnBridgeDownIconV2 = "btnBridgeDownIconV2";
    /**
     * btnMainIconV2 is declared at the top of the constants while btnMainIcon appears here;
     * declaration order has no effect on resolution.
     */
    public static final String btnMainIcon = "btnMainIcon";
    public static final String navAvoidJamTextColorSelected = "nav_avoid_jam_text_color_selected";
    public static final String navAvoidJamTextColorUnselected = "nav_avoid_jam_text_color_unselected";
    public static final String navAvoidJamNoticeLayoutBg = "nav_avoid_jam_notice_layout_bg";
    public static final String navAvoidJamNoticeImg = "nav_avoid_jam_notice_img";
    public static final String navAvoidJamNoticeTextColor = "nav_avoid_jam_notice_text_color";
    public static final String navAvoidJamContainerBg = "nav_avoid_jam_container_bg";
    /**
     * Unlike its snake-case neighbours, this value repeats the camel-case name, so the group
     * cannot be derived from one naming rule.
     */
    public static final String navAvoidJamTextColor = "navAvoidJamTextColor";
    public static final String navAvoidJamHeadBackgroundSelected = "nav_avoid_jam_head_background_selected";
    public static final String navAvoidJamCancelTextColor = "navAvoidJamCancelTextColor";
    public static final String navAvoidJamSureTextIcon = "navAvoidJamSureTextIcon";
    public static final String navAvoidJamCancelTextIcon = "navAvoidJamCancelTextIcon";
    /**
     * The V9 variants append a lower-case suffix in their values, matching the snake-case style of
     * this group.
     */
    public static final String navAvoidJamTextColorUnselectedV9 = "nav_avoid_jam_text_color_unselected_v9";
    public static final String navAvoidJamHeadBackgroundSelectedV9 = "nav_avoid_jam_head_background_selected_v9";
    /**
     * The values in this group are spelled differently from the constant names; code or data that
     * looks keys up by literal must use the values exactly as written.
     */
    public static final String roadConditionsPassed = "road_contitions_passed";
    public static final String roadConditionsColorEdge = "road_contitions_color_edge";
    public static final String roadConditionsColorShadow = "road_contitions_color_shadow";
    public static final String roadConditionsDrawableEdgeBg = "road_contitions_drawable_edge_bg";
    public static final String STATUS_BAR_BG_COLOR_V2 = "STATUS_BAR_BG_COLOR_V2";
    public static final String FULL_NAV_CARD_BG_V2 = "FULL_NAV_CARD_BG_V2";
    /**
     * Both the names and values here use the same FUL prefix, so name and value agree character
     * for character.
     */
    public static final String FUL_NAV_BIG_BG_UP_IMG = "FUL_NAV_BIG_BG_UP_IMG";
    public static final String FUL_NAV_BIG_BG_LEFT_IMG = "FUL_NAV_BIG_BG_LEFT_IMG";
    public static final String FUL_NAV_BIG_BG_RIGHT_IMG = "FUL_NAV_BIG_BG_RIGHT_IMG";
    public static final String FUL_NAV_ILLEGAL_PARKING_LEFT_IMG = "FUL_NAV_ILLEGAL_PARKING_LEFT_IMG";
    public static final String FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG = "FUL_NAV_ILLEGAL_PARKING_RIGHT_IMG";
    /**
     * Lower-snake-case constant names here match their values exactly.
     */
    public static final String ful_nav_multi_route_notice_view_bg = "ful_nav_multi_route_notice_view_bg";
    public static final String ful_nav_multi_route_content_view_bg = "ful_nav_multi_route_content_view_bg";
    public static final String ful_nav_multi_route_notice_img = "ful_nav_multi_route_notice_img";
    public static final String ful_nav_multi_route_notice_txt_color = "ful_nav_multi_route_notice_txt_color";
    public static final String ful_nav_multi_route_tag_drawable = "ful_nav_multi_route_tag_drawable";
    public static final String ful_nav_multi_route_text = "ful_nav_multi_route_text";
    public static final String ful_nav_multi_route_text_selected = "ful_nav_multi_route_text_selected";
    public static final String ful_nav_multi_route_traffic_light_color = "ful_nav_multi_route_traffic_light_color";
    /**
     * Last key of the class; a new key only needs a constant here plus support in each
     * resolveIntWithDefault implementation that should answer it.
     */
    public static final String ful_nav_multi_route_traffic_light_color_selected = "ful_nav_multi_route_traffic_light_color_selected";
}
