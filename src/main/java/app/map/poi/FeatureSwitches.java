/*
 * Reads remote toggles through the Apollo client. matchesPlan decides from a toggle's parameters
 * whether the given uid, the device model or both are targeted, and the other two methods return a
 * toggle's fiftytworlvfgrgx() result, with isMapLogEnabled also turning a class-linkage error into
 * false.
 */
package app.map.poi;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import device.DeviceInfo;

public class FeatureSwitches {
    public static final String logEnableSwitchKey = "map_log_enable_switcher_2";

    /**
     * Returns false when fiftytworlvfgrgx() is false or fiftytwogalov() is null; otherwise plan 0
     * tests the uid, 1 the model, 2 both, any other value false. Matching uses String.contains,
     * e.g. plan 0, "uid" value "1001,1002", uid "1002" gives true; an empty uid or model never
     * matches.
     */
    public static boolean matchesPlan(String uid) {
        IToggle toggle = Apollo.fiftytwoyqtcegbai("map_poi_database_no_encrypt");
        if (!toggle.fiftytworlvfgrgx() || toggle.fiftytwogalov() == null) {
            return false;
        }
        String effectGroupUid = toggle.fiftytwogalov().fiftytwojmdzepif("uid", "");
        String effectModel = toggle.fiftytwogalov().fiftytwojmdzepif("model_type", "");
        int effectPlan = toggle.fiftytwogalov().fiftytwojmdzepif("plan", 0);
        if (effectPlan == 0) {
            return !TextUtils.isEmpty(uid) && effectGroupUid.contains(uid);
        } else if (effectPlan == 1) {
            String model = DeviceInfo.getModel();
            return !TextUtils.isEmpty(model) && effectModel.contains(model);
        } else if (effectPlan == 2) {
            String model = DeviceInfo.getModel();
            return !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(model)
                    && effectGroupUid.contains(uid) && effectModel.contains(model);
        }
        return false;
    }

    /**
     * 接驾会话开关（pick_up_session_front）
     */
    public static boolean isPickUpSessionEnabled() {
        return Apollo.fiftytwoyqtcegbai("pick_up_session_front").fiftytworlvfgrgx();
    }

    /**
     * A class-linkage mismatch in the toggle library at runtime yields false here instead of
     * propagating to the caller.
     */
    public static boolean isMapLogEnabled() {
        try {
            return Apollo.fiftytwoyqtcegbai(logEnableSwitchKey).fiftytworlvfgrgx();
        } catch (IncompatibleClassChangeError error) {
            return false;
        }
    }
}
