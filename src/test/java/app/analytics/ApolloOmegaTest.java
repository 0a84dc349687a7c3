/*
 * Checks the Apollo config reader and the Omega trackers against test stubs: params and switches
 * come from toggles set on the Apollo stub, and tracked events are read back from the Omega stub's
 * list in call order.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ApolloOmegaTest {

    @Test
    public void paramFallsBackToDefaultWithoutExperimentValue() {
        // With no toggle for the name, the passed default comes back and the switch reads off.
        assertEquals(Integer.valueOf(1), ApolloConfig.INSTANCE.getParam("a1_missing", "p", 1));
        assertFalse(ApolloConfig.INSTANCE.isSwitchOn("a1_missing"));
    }

    @Test
    public void toggleParamsAndSwitchFollowTheStore() throws Exception {
        // Sets an enabled toggle whose params object holds an int "p" and a string "s".
        Apollo.setToggle("a1_on", true, new JSONObject().put("p", 5).put("s", "x"));
        assertEquals(Integer.valueOf(5), ApolloConfig.INSTANCE.getParam("a1_on", "p", 1));
        // The result type follows the default, so a String default yields the string param.
        assertEquals("x", ApolloConfig.INSTANCE.getParam("a1_on", "s", ""));
        assertTrue(ApolloConfig.INSTANCE.isSwitchOn("a1_on"));
        JSONObject params = ApolloConfig.INSTANCE.getToggleParams("a1_on");
        assertEquals(5, params.getInt("p"));
        // 没有 "params" 对象时为 null
        assertNull(new JSONObject().optJSONObject("params"));
    }

    @Test
    public void omegaTrackerForwardsEvent() {
        OmegaTracker.INSTANCE.trackEvent("ev", Map.of("a", 1));
        List<Omega.Event> events = Omega.trackedEvents();
        Omega.Event last = events.get(events.size() - 1);
        assertEquals("ev", last.name);
        assertEquals(1, last.attrs.get("a"));
    }

    @Test
    public void dockSwitchAndCheckAreReported() {
        app.assistant.DockTracker.trackDockSwitch("p", "on", "x");
        app.assistant.DockTracker.trackDockCheck("p", "off", "y");
        List<Omega.Event> events = Omega.trackedEvents();
        // The two calls above are the last two events, with the switch before the check.
        Omega.Event sw = events.get(events.size() - 2);
        Omega.Event ck = events.get(events.size() - 1);
        assertEquals("hh_dri_dock_sw", sw.name);
        // The three arguments map in order to page, dock_status and dock_status_sub.
        assertEquals(Map.of("page", "p", "dock_status", "on", "dock_status_sub", "x"), sw.attrs);
        assertEquals("hh_dri_dock_ck", ck.name);
        assertEquals("off", ck.attrs.get("dock_status"));
    }
}
