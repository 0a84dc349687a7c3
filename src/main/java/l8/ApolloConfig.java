/*
 * Reads one remote toggle for navigation location: whether it is on, and a valid_seconds value
 * from its experiment.
 */
package l8;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * 导航定位相关的远程开关：是否走新定位接口，以及新定位的有效时长（秒，默认 30）。
 */
public final class ApolloConfig {

    private static final String TOGGLE_NEW_LOCATION = "nav_new_location_enable";

    private ApolloConfig() {
    }

    public static boolean isNewLocationEnabled() {
        return Apollo.getToggle(TOGGLE_NEW_LOCATION).allow();
    }

    public static int getLocationValidSeconds() {
        IToggle toggle = Apollo.getToggle(TOGGLE_NEW_LOCATION);
        // The parameter is read only when the toggle allows; otherwise 30 is returned.
        return toggle.allow() ? toggle.getExperiment().getParam("valid_seconds", 30) : 30;
    }
}
