/*
 * Checks the events VioLinkTracker sends to Omega. The first test plants a GPS last-known location
 * through the Robolectric shadow. It expects map_vio_link_sw to carry the scene code, order id,
 * POI id, search id and that location. The second test pins the scene-code mapping, including -1
 * for unknown names and a NullPointerException for null. It also checks that the six-five event
 * still goes out with null params.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didichuxing.omega.sdk.Omega;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.parkline.ParkLineParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import s4.VioLinkParams;

@RunWith(RobolectricTestRunner.class)
public class VioLinkTrackerTest {

    /**
     * Returns the newest tracked event; an empty list would throw IndexOutOfBoundsException.
     */
    private static Omega.Event last() {
        List<Omega.Event> events = Omega.trackedEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void trackVioLinkReportsOrderPoiSceneAndLocation() {
        Context context = RuntimeEnvironment.getApplication();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.9);
        location.setLongitude(116.3);
        location.setTime(1000);
        // The user_lat and user_lng values asserted below, 39.9 and 116.3, come from this planted
        // GPS fix.
        Shadows.shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        VioLinkParams params = new VioLinkParams();
        params.context = context;
        params.orderId = "o1";
        params.parkLineParam = new ParkLineParam();
        params.parkLineParam.address = new RpcPoiBaseInfo();
        params.parkLineParam.address.poi_id = "p9";

        VioLinkTracker.trackVioLink("main_page", "t1", params, "park");

        Omega.Event event = last();
        assertEquals("map_vio_link_sw", event.name);
        // The scene main_page maps to code 1, the same mapping the second test checks directly.
        assertEquals(1, event.attrs.get("sence"));
        assertEquals("o1", event.attrs.get("order_id"));
        assertEquals("p9", event.attrs.get("poi_id"));
        assertEquals("t1", event.attrs.get("search_id"));
        assertEquals(39.9, event.attrs.get("user_lat"));
        assertEquals(116.3, event.attrs.get("user_lng"));
    }

    @Test
    public void sceneCodesAndEmptyParams() {
        assertEquals(1, VioLinkTracker.getSenceCode("main_page"));
        assertEquals(4, VioLinkTracker.getSenceCode("departure_confirm_page"));
        assertEquals(-1, VioLinkTracker.getSenceCode("x"));
        try {
            VioLinkTracker.getSenceCode(null);
            throw new AssertionError("null scene accepted");
        } catch (NullPointerException expected) {
        }

        VioLinkTracker.trackSixFiveVioLink("main_page", "t2", null);
        assertEquals("map_six_five_vio_link_sw", last().name);
        // With null params, the event carries no map_kind attribute.
        assertFalse(last().attrs.containsKey("map_kind"));
    }
}
