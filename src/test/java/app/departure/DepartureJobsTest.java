/*
 * Checks the departure helpers against map, POI and config stubs: camera moves and their zoom, a
 * pending action run when the marker animation ends with the map on the point after a delay, how
 * operations are grouped and decide reverse geocoding, POI matching, city and location conversion,
 * Apollo-driven adsorb rates and distance checks.
 */
package app.departure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.business.api.ConfigManager;
import com.didi.sdk.map.mappoiselect.MapPoiSelectManager;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didichuxing.apollo.sdk.Apollo;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

import location.LocationPoint;
import pickup.DeparturePoint;

@RunWith(RobolectricTestRunner.class)
public class DepartureJobsTest {

    /**
     * Builds a POI with only the base_info name and coordinates set.
     */
    private static RpcPoi poi(String name, double lat, double lng) {
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        poi.base_info.displayname = name;
        poi.base_info.lat = lat;
        poi.base_info.lng = lng;
        return poi;
    }

    @Test
    public void departMoveJumpsToZoom18AndPlainMoveKeepsZoom() {
        Map map = new Map();
        LatLng p = new LatLng(39.9, 116.3);
        // This call sets zoom 18 along with the target.
        DepartureCameraHelper.moveCamera(map, p, false, true);
        assertEquals(p, map.getCameraPosition().target);
        assertEquals(18, map.getCameraPosition().zoom, 0);

        LatLng q = new LatLng(39.8, 116.2);
        // moveCameraTo changes the target but keeps the zoom of 18 set above.
        DepartureCameraHelper.moveCameraTo(map, q);
        assertEquals(q, map.getCameraPosition().target);
        assertEquals(18, map.getCameraPosition().zoom, 0);

        // A null target leaves the camera where it was.
        DepartureCameraHelper.moveCamera(map, null, false, true);
        assertEquals(q, map.getCameraPosition().target);
    }

    @Test
    public void markerFinishRunsPendingActionOnlyWhenMapIsOnIt() {
        Map map = new Map();
        DepartureCameraHelper.moveCamera(map, new LatLng(39.9, 116.3), false, true);
        HpDepartureMarker marker = new HpDepartureMarker();
        int[] runs = {0};
        // 39.900001 is not exactly the centre, so the on-map check has to allow a small offset for
        // the action to run.
        DeparturePoint onCenter = new DeparturePoint(poi("a", 39.900001, 116.3));
        onCenter.setPendingAction(() -> runs[0]++);
        DepartureCameraHelper.moveCameraAfterMarker(map, marker, onCenter, 500);
        // Before the 500 ms delay passes, finishing the animation does not run the action.
        marker.finishAnimation();
        assertEquals(0, runs[0]);

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        marker.finishAnimation();
        // Two finishes after the delay still give a single run.
        marker.finishAnimation();
        assertEquals(1, runs[0]);

        DeparturePoint far = new DeparturePoint(poi("b", 40.0, 116.3));
        far.setPendingAction(() -> runs[0]++);
        DepartureCameraHelper.moveCameraAfterMarker(map, marker, far, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The far point is 0.1° north of the centre, so even with no delay the action does not
        // run.
        marker.finishAnimation();
        assertEquals(1, runs[0]);
    }

    @Test
    public void operationsAreGroupedAndDecideReverseGeocoding() {
        assertEquals("follow_location", DeparturePoiUtils.normalizeOperation("d", "back_to_loc"));
        assertEquals("drag_map", DeparturePoiUtils.normalizeOperation("d", "tab_to_firstpage"));
        assertEquals("rec_poi", DeparturePoiUtils.normalizeOperation("d", "sug_poi"));
        // Any other operation passes the first argument through.
        assertEquals("d", DeparturePoiUtils.normalizeOperation("d", "other"));

        RpcPoi p = poi("a", 1, 2);
        // drag_map asks for reverse geocoding even with matching POIs; rec_poi does not.
        assertTrue(DeparturePoiUtils.shouldUpdateRgeoPoi("drag_map", p, p));
        assertFalse(DeparturePoiUtils.shouldUpdateRgeoPoi("rec_poi", p, p));
        assertTrue(DeparturePoiUtils.shouldUpdateRgeoPoi("default", null, null));
        // Under "default", two nulls ask for it, but a POI against null does not.
        assertFalse(DeparturePoiUtils.shouldUpdateRgeoPoi("default", p, null));
    }

    @Test
    public void samePoiNeedsExactLocationAndNonEmptyName() {
        RpcPoi a = poi("gate", 39.9, 116.3);
        RpcPoi sameSpotOtherName = poi("door", 39.9, 116.3);
        RpcPoi noName = poi("", 39.9, 116.3);
        assertTrue(DeparturePoiUtils.containsSamePoi(List.of(sameSpotOtherName), a));
        // containsSamePoi ignores names; the name variant also needs the display names to match.
        assertFalse(DeparturePoiUtils.containsSamePoiAndName(List.of(sameSpotOtherName), a));
        // The nameless entry is skipped and the later "gate" entry matches.
        assertTrue(DeparturePoiUtils.containsSamePoiAndName(List.of(noName, poi("gate", 39.9, 116.3)), a));
        // Two empty names are not treated as the same.
        assertFalse(DeparturePoiUtils.isSameDisplayName(noName, noName));
        assertFalse(DeparturePoiUtils.containsSamePoi(List.of(), a));
        // A POI with no base_info gives false rather than throwing.
        assertFalse(DeparturePoiUtils.containsSamePoi(List.of(new RpcPoi()), a));
        // DeparturePoint lists are matched by the location of the wrapped POI.
        assertTrue(DeparturePoiUtils.containsSameDeparturePoi(List.of(new DeparturePoint(a)), sameSpotOtherName));
    }

    @Test
    public void appTypeCityAndLocationConversion() {
        // A null context yields an empty type instead of throwing.
        assertEquals("1", DeparturePoiUtils.getAppType(RuntimeEnvironment.getApplication()));
        assertEquals("", DeparturePoiUtils.getAppType(null));

        ConfigManager.getInstance().setCityId("1");
        MapPoiSelectManager.getInstance().setCityId("1");
        // Compares ConfigManager's city with MapPoiSelectManager's.
        assertTrue(DeparturePoiUtils.isSameCityAsCurrent());
        MapPoiSelectManager.getInstance().setCityId("2");
        assertFalse(DeparturePoiUtils.isSameCityAsCurrent());

        LocationPoint point = new LocationPoint();
        point.latitude = 39.9;
        point.longitude = 116.3;
        point.altitude = 50;
        LatLng latLng = DeparturePoiUtils.toLatLng(point);
        assertEquals(39.9, latLng.latitude, 0);
        // Altitude is carried over along with latitude and longitude.
        assertEquals(50, latLng.altitude, 0);
        assertNull(DeparturePoiUtils.toLatLng(null));
        assertEquals("", DeparturePoiUtils.getConnectedWifiJson());
    }

    @Test
    public void adsorbRateFollowsDragCountWhenToggleOn() throws Exception {
        // With the toggle off, drag count 0 gets 0.05.
        assertEquals(0.05f, MapApolloConfig.getAdsorbRate(0), 0f);
        // The range values are strings in the params and are read as floats.
        Apollo.setToggle("drag_map_5-1-0", true,
                new JSONObject().put("max_range", "0.3").put("middle_range", "0.2").put("min_range", "0.1"));
        try {
            assertEquals(0.3f, MapApolloConfig.getAdsorbRate(0), 0f);
            assertEquals(0.2f, MapApolloConfig.getAdsorbRate(1), 0f);
            // Drag count 0 takes max_range, 1 takes middle_range and 5 takes min_range.
            assertEquals(0.1f, MapApolloConfig.getAdsorbRate(5), 0f);
            // getMapLevel returns the max_range value here.
            assertEquals(0.3f, DeparturePoiUtils.getMapLevel(), 0f);
        } finally {
            // Switching the toggle off in finally keeps later tests on the defaults even if an
            // assertion fails.
            Apollo.setToggle("drag_map_5-1-0", false, null);
        }
        assertEquals(14f, MapApolloConfig.getHomepageBestViewMinLevel(), 0f);
        assertEquals(17f, MapApolloConfig.getHomepageDefaultLevel(true, false), 0f);
    }

    @Test
    public void distanceAndApproximateEquality() {
        // 0.1° of longitude at 39.9° latitude is about 8530 m, within 5 m.
        assertEquals(8530, GeoUtils.calcDistance(116.3, 39.9, 116.4, 39.9), 5);
        assertEquals(0, GeoUtils.calcDistance(116.3, 39.9, 116.3, 39.9), 0.5);
        // A 0.000005° latitude gap counts as the same point; a 0.0001° gap does not.
        assertTrue(GeoUtils.isApproxSameLatLng(new LatLng(1, 2), new LatLng(1.000005, 2)));
        assertFalse(GeoUtils.isApproxSameLatLng(new LatLng(1, 2), new LatLng(1.0001, 2)));
        assertFalse(GeoUtils.isSameLatLng(new LatLng(1, 2), null));
    }
}
