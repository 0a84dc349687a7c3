/*
 * Decides whether a distance falls within sensing range, using a remote Apollo toggle and its
 * experiment parameters.
 */
package util;

import android.content.Context;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 吸附感知开关：远程开关打开时，距离不超过其参数 range_&lt;source&gt;（没有时用 range，米）即在感知范围内。
 */
public final class SensingSwitch {

    private SensingSwitch() {
    }

    public static boolean isInRange(double distance, int source, Context context, String toggleName) {
        IToggle toggle = Apollo.getToggle(toggleName);
        if (!toggle.allow()) {
            return false;
        }
        // range_<source> overrides range. With source 2 and range_2 = 50, a distance of 50 passes
        // and 50.1 fails. When neither parameter is set, range is 0, so only distances of 0 or
        // less pass.
        int range = toggle.getExperiment().getParam("range_" + source,
                toggle.getExperiment().getParam("range", 0));
        return distance <= range;
    }
}
