/*
 * Covers small geometry helpers: the LatLng evaluator, the velocity feature gate, GeoPoint
 * conversion, path length, pixel-to-distance conversion and the shared route provider.
 */
package app.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.sdk.sharetrack.soso.DDNaviRouteProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import app.base.NavigationAttachResult;
import app.geo.DistanceUtil;
import app.map.GeoUtils;
import app.navigation2.NaviRouteProvider;
import app.navigation2.NaviRouteProviders;

@RunWith(RobolectricTestRunner.class)
public class GeoHelpersTest {

    @Test
    public void evaluatorInterpolatesIntoOneReusedPoint() {
        LatLngEvaluator evaluator = new LatLngEvaluator();
        LatLng half = evaluator.evaluate(0.5f, new LatLng(0, 0), new LatLng(10, 20));
        assertEquals(5.0, half.latitude, 1e-9);
        assertEquals(10.0, half.longitude, 1e-9);
        // The evaluator returns one reused LatLng, so the second call hands back the same object
        // and overwrites the first result to (10, 20). A caller that keeps a result must copy it.
        assertSame(half, evaluator.evaluate(1f, new LatLng(0, 0), new LatLng(10, 20)));
        assertEquals(10.0, half.latitude, 1e-9);
    }

    @Test
    public void gateIsActiveFromVelocityThreshold() {
        // A velocity of 2.0 turns the gate on and 1.0 turns it off, so its threshold lies above
        // 1.0 and at most 2.0. Disabling the gate keeps it off whatever the velocity.
        FeatureGate gate = new FeatureGate();
        NavigationAttachResult result = new NavigationAttachResult();
        result.velocity = 2.0f;
        gate.update(result);
        assertTrue(gate.isActive());
        result.velocity = 1.0f;
        gate.update(result);
        assertFalse(gate.isActive());
        result.velocity = 1.38f;
        gate.update(result);
        gate.setEnabled(false);
        assertFalse(gate.isActive());
    }

    @Test
    public void geoPointsConvertAndPathLengthSumsSegments() {
        // GeoPoint holds degrees times one million, so 39900000 becomes 39.9.
        LatLng latLng = GeoUtils.toLatLng(new GeoPoint(39900000, 116400000));
        assertEquals(39.9, latLng.latitude, 1e-9);
        assertEquals(116.4, latLng.longitude, 1e-9);
        assertNull(GeoUtils.toLatLng(null));
        assertEquals(39900000, GeoUtils.toGeoPoint(latLng).getLatitudeE6());

        List<LatLng> path = Arrays.asList(new LatLng(0, 0), new LatLng(0, 0.001), new LatLng(0, 0.002));
        float whole = GeoUtils.pathLength(path, 0, 2);
        // Each 0.001 degree step along the equator is about 111.3 m, so two steps are about 222.6.
        // Swapped indices give the same length, and an end index past the last point gives 0.
        assertEquals(222.6, whole, 1.0);
        assertEquals(whole, GeoUtils.pathLength(path, 2, 0), 1e-3);
        assertEquals(0f, GeoUtils.pathLength(path, 0, 3), 0f);
    }

    @Test
    public void pixelsConvertToDistanceByZoomAndLatitude() {
        assertEquals(0.0018, DistanceUtil.convertLength(100, 1, 60), 1e-4);
    }

    @Test
    public void routeProviderIsOneSharedInstance() {
        // Repeated calls with the application context are expected to return the same instance.
        NaviRouteProvider provider = NaviRouteProviders.getProvider(RuntimeEnvironment.getApplication());
        assertTrue(provider instanceof DDNaviRouteProviderImpl);
        assertSame(provider, NaviRouteProviders.getProvider(RuntimeEnvironment.getApplication()));
    }
}
