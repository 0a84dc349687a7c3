/*
 * Holds the internal page-name constants and translates them into the names used when reporting.
 * mapPageName switches on the raw name and returns a fixed reporting string for each known
 * constant. PAGE_CRUISE and NONE map to their own values, and any name it does not recognise falls
 * back to NONE.
 */
package app.contract;

/**
 * 页面名称常量
 */
public class PageNames {
    public static final String MAIN_PAGE = "main_page";
    public static final String POI_PAGE = "poi_page";
    public static final String NAVI_PAGE = "navi_page";
    public static final String SUG_PAGE = "sug_page";
    public static final String REC_PAGE = "rec_page";
    public static final String NONE = "none";
    
    public static final String PASSENGER_MAIN="psnger_main";

    public static final String SELF_NAVIGATION_QUICKSETTINGS = "self_navigation_quicksettings";
    public static final String SELF_DRIVING_REPORT = "self_driving_report";
    public static final String SELF_NAVIGATION_REPORT = "self_navigation_report";

    public static final String PAGE_CRUISE = "page_cruise";  // 巡航页面
    
    /**
     * 将页面名称映射为上报用的页面名称
     */
    public static String mapPageName(String rawName) {
        // rawName must not be null, because switching on a null String throws
        // NullPointerException. For example, "navi_page" returns "fullnavi" and "psnger_main"
        // returns "sixfive_homepage".
        switch (rawName) {
            case MAIN_PAGE:
                return "homepage";
            case NAVI_PAGE:
                return "fullnavi";
            case POI_PAGE:
                return "poi_detail";
            case SUG_PAGE:
                return "textsearch";
            case REC_PAGE:
                return "recommend";
            case PAGE_CRUISE:
                return "page_cruise";
            case PASSENGER_MAIN:
                return "sixfive_homepage";
            case SELF_NAVIGATION_QUICKSETTINGS:
                return "quick_setting";
            case SELF_DRIVING_REPORT:
                return "driving_report";
            case SELF_NAVIGATION_REPORT:
                return "navi_report";
            case NONE:
                return NONE;
            // An unknown name such as "foo" becomes "none", the same result that NONE itself
            // gives.
            default:
                return NONE;
        }
    }
}
