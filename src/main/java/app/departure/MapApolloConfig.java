/*
 * Reads remote feature toggles and experiment parameters through Apollo for the departure map:
 * boolean switches, best-view and homepage zoom levels, and the adsorb rate by drag count. Each
 * level getter falls back to a fixed default when its toggle is not allowed. Nothing is cached
 * here, so every call asks Apollo for the toggle again.
 */
package app.departure;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

public class MapApolloConfig {

    public static final String TAG;

    static {
        TAG = "fiftytworlvfgrgx";
    }

    public static boolean isEnabled() {
        // Returns the constant true; no toggle is consulted.
        return true;
    }


    public static final String REMOVE_FENCE_BEFORE_REQUEST_KEY = "remove_fence_before_request";
    public static boolean isRemoveFenceBeforeRequest() {
        // Shares the reset-control toggle with isRemoveRegoReplace and reads an integer param with
        // fallback 0. Only the value 1 enables it, and allow() is not checked.
        IToggle toggle = Apollo.getToggle(MAP_BUG_FIX_RESET_CONTROL_KEY);
        return toggle.getExperiment().getParam(REMOVE_FENCE_BEFORE_REQUEST_KEY, 0) == 1;
    }

    public static boolean isDistanceAdsorbAfterPoi() {
        return Apollo.getToggle("android_enable_distance_adsorb_after_poi").allow();
    }

    /**
     * Key of the shared toggle whose experiment params hold both the remove-fence and the
     * remove-rego switches.
     */
    public static final String MAP_BUG_FIX_RESET_CONTROL_KEY = "map_bug_fix_reset_control";
    public static final String REMOVE_REGO_REPLACE_KEY = "remove_rego_replace";

    public static boolean isRemoveRegoReplace(){
        IToggle toggle = Apollo.getToggle(MAP_BUG_FIX_RESET_CONTROL_KEY);
        return toggle.getExperiment().getParam(REMOVE_REGO_REPLACE_KEY, 0) == 1;
    }

    public static final String DISABLE_FIX_STARTBIZ_MOVE_MAP_KEY = "map_disable_fix_startbiz_move_map_to_rgeo";
    public static boolean isDisableFixStartbizMoveMap() {
        return Apollo.getToggle(DISABLE_FIX_STARTBIZ_MOVE_MAP_KEY).allow();
    }

    public static final String ROAM_FOLD_STRATEGY_KEY = "roam_mapPickUpTitle_foldStrategy";

    public static boolean isRoamFoldStrategyEnabled() {
        return Apollo.getToggle(ROAM_FOLD_STRATEGY_KEY).allow();
    }

    public static final String MIN_MAPLEVEL_KEY = "min_maplevel";
    public static final String NORMAL_MAPLEVEL_KEY = "normal_maplevel";

    public static final String MIN_MAPLEVEL_WIDGET_KEY = "min_maplevel_widget";
    public static final String NORMAL_MAPLEVEL_WIDGET_KEY = "normal_maplevel_widget";

    public static final float DEFAULT_CONFIRM_START_LEVEL = 18;


    public static final float DEFAULT_HOMEPAGE_LEVEL = 17;

    public static final float DEFAULT_MIN_LEVEL = 14;

    public static final String HOMEPAGE_BESTVIEW_AB_KEY = "kf_homepage_bestview_maplevel_AB";
    public static final String HOMEPAGE_BESTVIEW_LEVEL_KEY = "map_homepage_bestview_maplevel_android";

    public static final String CONFIRMSTART_BESTVIEW_LEVEL_KEY = "map_confirmstart_bestview_maplevel_android";

    public static float getHomepageBestViewMinLevel() {
        // Uses the A/B toggle, unlike getBestViewMinLevel, which reads the homepage level toggle
        // for the same homepage scene.
        IToggle toggle = Apollo.getToggle(HOMEPAGE_BESTVIEW_AB_KEY);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(MIN_MAPLEVEL_KEY, DEFAULT_MIN_LEVEL);
        }
        return DEFAULT_MIN_LEVEL;
    }

    public static float getConfirmStartBestViewLevel() {
        IToggle toggle = Apollo.getToggle(CONFIRMSTART_BESTVIEW_LEVEL_KEY);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(NORMAL_MAPLEVEL_KEY, DEFAULT_CONFIRM_START_LEVEL);
        }
        return DEFAULT_CONFIRM_START_LEVEL;
    }

    public static float getHomepageDefaultLevel(boolean isWidget, boolean isAbsScene) {
        IToggle toggle = Apollo.getToggle(HOMEPAGE_BESTVIEW_LEVEL_KEY);
        if (toggle.allow()) {
            // isAbsScene takes precedence over isWidget and always reads normal_maplevel. A widget
            // outside such a scene reads normal_maplevel_widget instead. Both fall back to 17.
            if(isAbsScene) return toggle.getExperiment().getParam(NORMAL_MAPLEVEL_KEY, DEFAULT_HOMEPAGE_LEVEL);
            return toggle.getExperiment().getParam(isWidget ? NORMAL_MAPLEVEL_WIDGET_KEY : NORMAL_MAPLEVEL_KEY, DEFAULT_HOMEPAGE_LEVEL);
        }
        return DEFAULT_HOMEPAGE_LEVEL;
    }

    /**
     * Minimum best-view level for the given scene ("homepage" or "pickupconfirm").
     */
    public static float getBestViewMinLevel(String scene, boolean isWidget) {
        // Only homepage and pickupconfirm consult a toggle. Any other scene, or a disallowed
        // toggle, gives 14. The widget key is read only for homepage.
        if ("homepage".equals(scene)) {
            IToggle toggle = Apollo.getToggle(HOMEPAGE_BESTVIEW_LEVEL_KEY);
            if (toggle.allow()) {
                return toggle.getExperiment().getParam(isWidget ? MIN_MAPLEVEL_WIDGET_KEY : MIN_MAPLEVEL_KEY, DEFAULT_MIN_LEVEL);
            }
        } else if ("pickupconfirm".equals(scene)) {
            IToggle toggle = Apollo.getToggle(CONFIRMSTART_BESTVIEW_LEVEL_KEY);
            if (toggle.allow()) {
                return toggle.getExperiment().getParam(MIN_MAPLEVEL_KEY, DEFAULT_MIN_LEVEL);
            }
        }
        return DEFAULT_MIN_LEVEL;
    }

    public static final float DRAG_MAP_ADSORB_DEFAULT_RATE = 0.05f;

    /**
     * Adsorb rate chosen by how many times the map has been dragged.
     *
     * @param mapdragTimes
     * @return
     */
    public static float getAdsorbRate(int mapdragTimes) {
        // The rate stays 0.05 when the toggle is off or the drag count is negative.
        float nearestRate = DRAG_MAP_ADSORB_DEFAULT_RATE;
        IToggle toggle = Apollo.getToggle("drag_map_5-1-0");
        if (toggle.allow()) {
            // Zero drags read max_range, one reads middle_range and more read min_range, each with
            // the string 0.05 as fallback. Float.parseFloat throws NumberFormatException on
            // non-numeric text.
            if (mapdragTimes == 0) {
                nearestRate = Float.parseFloat(toggle.getExperiment()
                        .getParam("max_range", DRAG_MAP_ADSORB_DEFAULT_RATE + ""));
            } else if (mapdragTimes == 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment()
                        .getParam("middle_range", DRAG_MAP_ADSORB_DEFAULT_RATE + ""));
            } else if (mapdragTimes > 1) {
                nearestRate = Float.parseFloat(toggle.getExperiment()
                        .getParam("min_range", DRAG_MAP_ADSORB_DEFAULT_RATE + ""));
            }
        }
        // toggle.allow() is evaluated again here just for the message.
        DeparturePoiUtils.logDebug(TAG, "getAdosorbRate-toggle.allow()=" + toggle.allow()
                + "--nearestRate=" + nearestRate + "--mapdragTimes=" + mapdragTimes);
        return nearestRate;
    }
}
