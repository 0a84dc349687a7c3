/*
 * Checks three walking-navigation helpers: great-circle distance for two point types, conversion
 * of outer-map points to common-map points, and tracking of navigation events. The tracking test
 * reads events from the Omega recorder, so it compares only events added after the count taken at
 * its start. Each test runs under Robolectric.
 */
package walk.navigation.line;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.walknavigationline.model.DoubleGeo;
import com.didichuxing.omega.sdk.Omega;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalkNavigationTest {

    @Test
    public void oneDegreeOfLatitudeIsAbout111Km() {
        // 111,195 m is 6,371,000 m × π / 180, the length of one degree on a sphere of that radius;
        // the delta allows 1 m either way.
        assertEquals(111195, GeoDistance.INSTANCE.distanceLatLng(
                new com.didi.common.map.model.LatLng(0, 0), new com.didi.common.map.model.LatLng(1, 0)), 1);
        // The DoubleGeo overload must give the same figure for the same pair.
        assertEquals(111195, GeoDistance.INSTANCE.distanceDoubleGeo(new DoubleGeo(0, 0), new DoubleGeo(1, 0)), 1);
        // A null endpoint yields exactly 0 (delta 0) and must not throw.
        assertEquals(0, GeoDistance.INSTANCE.distanceLatLng(null, new com.didi.common.map.model.LatLng(1, 0)), 0);
    }

    @Test
    public void convertsMapPointsInOrder() {
        // The input values are all distinct (1, 2, 3, 4), so a swapped latitude and longitude or a
        // reordered list would fail the checks below.
        List<com.didi.common.map.model.LatLng> out = LatLngConverter.Companion.convertAll(List.of(
                new com.didi.map.outer.model.LatLng(1, 2), new com.didi.map.outer.model.LatLng(3, 4)));
        assertEquals(2, out.size());
        assertEquals(3, out.get(1).latitude, 0);
        assertEquals(4, out.get(1).longitude, 0);
    }

    @Test
    public void eventIdAndPageFollowEntranceScene() {
        // Other tests may already have recorded events, so the new events are read by offset from
        // this count.
        int before = Omega.trackedEvents().size();
        // The blank order id must leave no orderId attribute, and the on_trip scene selects the
        // drop-off event name.
        NavigationTracker.INSTANCE.trackNavigationEvent(" ", NavigationTracker.STATUS_NO_RESULT, "on_trip");
        NavigationTracker.INSTANCE.trackNavigationEvent("o1", NavigationTracker.STATUS_RESULT_CURVE, "wait_pick");
        // The two calls are expected to be recorded in call order, at offsets 0 and 1.
        Omega.Event onTrip = Omega.trackedEvents().get(before);
        assertEquals("map_dropoff_walk_navigation_sw", onTrip.name);
        assertEquals(false, onTrip.attrs.containsKey("orderId"));
        Omega.Event waitPick = Omega.trackedEvents().get(before + 1);
        assertEquals("map_walk_navigation_sw", waitPick.name);
        assertEquals("pickwait", waitPick.attrs.get("page_id"));
        assertEquals("o1", waitPick.attrs.get("orderId"));
    }
}
