/*
 * Draws departure elements on a Robolectric map through DepartureMapElementController and checks
 * them through the controller's fields and map.getOverlays(). One test walks the whole sequence.
 * It covers the start marker and its click callback, then the departure circle with its area test
 * and fit zoom. It then dims and resets the circle, draws a fence intersection polygon and finally
 * calls clearAll.
 */
package departure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdates;
import com.didi.common.map.model.CircleOptions;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Polygon;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.FenceLatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import controller.MapController;
import entity.DepartureInfo;

@RunWith(RobolectricTestRunner.class)
public class DepartureMapElementControllerTest {

    /**
     * Builds a POI with only a name and coordinates set.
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
    public void startMarkerCircleAreaDimmingAndFenceIntersection() {
        Map map = new Map(RuntimeEnvironment.getApplication());
        DepartureMapElementController controller =
                new DepartureMapElementController(new MapController(RuntimeEnvironment.getApplication(), map));

        List<RpcPoi> clicked = new ArrayList<>();
        RpcPoi start = poi("北京站东门广场", 39.9030, 116.4270);
        // The method reference records every POI that a marker click hands to the callback.
        controller.drawStartLatLngElement(start, clicked::add);
        assertSame(start, controller.getDeparturePoi());
        map.moveCamera(CameraUpdates.newLatLng(new LatLng(39.9030, 116.4270)));
        assertTrue(controller.startMarker.click());
        // With the camera centred on the start point, the click is handled but the callback is not
        // called.
        assertTrue(clicked.isEmpty());
        map.moveCamera(CameraUpdates.newLatLng(new LatLng(39.9000, 116.4200)));
        assertTrue(controller.startMarker.click());
        // After the camera moves away, the same click passes the start POI to the callback.
        assertEquals(Arrays.asList(start), clicked);

        DepartureInfo info = new DepartureInfo();
        info.centerPos = start;
        info.radius = 100f;
        controller.drawDepartureCircle(info, start);
        assertEquals(100.0, controller.departureCircle.getRadius(), 0);
        assertFalse(controller.isOutsideDepartureArea(new LatLng(39.9030, 116.4270)));
        // 0.01 degrees of latitude is about 1.1 km, far outside the 100 m radius, while the centre
        // itself is inside.
        assertTrue(controller.isOutsideDepartureArea(new LatLng(39.9130, 116.4270)));
        float zoom = controller.getFitZoom(map, new LatLng(39.9030, 116.4270), null);
        // Only the range is checked: the zoom must lie between MIN_ZOOM and MAX_ZOOM.
        assertTrue(zoom >= DepartureMapElementController.MIN_ZOOM && zoom <= DepartureMapElementController.MAX_ZOOM);

        Object before = controller.departureCircle;
        controller.toggleMatting();
        // Dimming replaces the circle object rather than changing it in place. The new options
        // carry the matting flag and DIM_FILL_COLOR.
        assertNotSame(before, controller.departureCircle);
        CircleOptions dimmed = (CircleOptions) controller.departureCircle.getOptions();
        assertTrue(dimmed.isMatting());
        assertEquals(Color.parseColor(DepartureMapElementController.DIM_FILL_COLOR), dimmed.getFillColor());
        // resetCircle goes back to an undimmed circle.
        controller.resetCircle();
        assertFalse(((CircleOptions) controller.departureCircle.getOptions()).isMatting());

        FenceInfo fence = new FenceInfo();
        // The fence is a rectangle with one corner on the start point. It yields one intersection
        // polygon, which is also on the map.
        fence.polygon = Arrays.asList(new FenceLatLng(39.9030, 116.4270), new FenceLatLng(39.9030, 116.4400),
                new FenceLatLng(39.9100, 116.4400), new FenceLatLng(39.9100, 116.4270));
        controller.drawIntersectFetch(fence);
        assertEquals(1, controller.intersectPolygons.size());
        assertTrue(map.getOverlays().contains(controller.intersectPolygons.get(0)));

        // clearAll removes every overlay, polygons included, but the departure POI stays set.
        controller.clearAll();
        for (Object overlay : map.getOverlays()) {
            assertFalse(overlay instanceof Polygon);
        }
        assertEquals(0, map.getOverlays().size());
        assertNotNull(controller.getDeparturePoi());
    }
}
