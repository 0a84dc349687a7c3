/*
 * Checks that PoiMarkerClickListener, when a POI marker is selected, reports a click_poi event
 * carrying the POI id and the current city id, and moves the map camera to the POI's coordinates.
 */
package poimarker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.common.map.Map;
import com.didi.sdk.business.api.ConfigManager;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didichuxing.omega.sdk.Omega;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kr.MapController;
import mr.PoiMarkerData;

@RunWith(RobolectricTestRunner.class)
public class PoiMarkerClickTest {

    @Test
    public void selectedPoiIsReportedThenSelectedOnMap() {
        Map map = new Map();
        // The listener works through a MapController wrapping the same Map whose camera is checked
        // at the end.
        PoiMarkerClickListener listener = new PoiMarkerClickListener(new MapController(map), new HpCommonPoiMarker(), new ClickConstants());
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        poi.base_info.poi_id = "p1";
        poi.base_info.lat = 39.9;
        poi.base_info.lng = 116.4;
        // The city id is read from ConfigManager's singleton when the event is built, so it must
        // be set before the selection.
        ConfigManager.getInstance().setCityId("1");

        listener.onPoiSelected(new PoiMarkerData(poi));
        // Idling the main looper runs any work the listener posted there before the results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        List<Omega.Event> events = Omega.trackedEvents();
        // The last tracked event is taken, because Omega's list also holds events from earlier
        // tests.
        Omega.Event event = events.get(events.size() - 1);
        assertEquals("click_poi", event.name);
        assertEquals("p1", event.attrs.get("poi_id"));
        assertEquals("1", event.attrs.get("city_id"));
        // The camera target must equal the POI's latitude and longitude within 1e-9.
        assertEquals(39.9, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(116.4, map.getCameraPosition().target.longitude, 1e-9);
    }
}
