/*
 * Tests NaviDelegate as a facade over the engine object returned by getNavi. Calls pass through to
 * that engine, a route request is filled from its start point, a map vendor change replaces the
 * engine, and getters fall back to defaults when navi is null. Every test builds its delegate on
 * the same Map, whose vendor setter triggers the rebuild.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.common.navigation.data.NaviDayNightTypeEnum;
import com.didi.common.navigation.internal.navi.fiftytworlvfgrgx_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.navigation.data.NaviRoute;
import app.navigation.data.RouteData;

@RunWith(RobolectricTestRunner.class)
public class NaviDelegateTest {

    /**
     * One Map per test instance; the delegate reacts to vendor changes made on it.
     */
    private final Map map = new Map(RuntimeEnvironment.getApplication());

    @Test
    public void facadePassesThroughToEngine() {
        NaviDelegate delegate = new NaviDelegate(RuntimeEnvironment.getApplication(), map);
        // A new delegate's engine starts with a line width of 10.
        assertEquals(10, delegate.getNavi().getNavigationLineWidth());

        delegate.setNaviBarHighAndBottom(120, 30);
        assertEquals(120, delegate.getNaviBarHeight());

        delegate.setDayNightMode(NaviDayNightTypeEnum.NIGHT);
        assertTrue(delegate.isNowNightMode());

        NaviRoute route = new NaviRoute();
        assertTrue(delegate.startNavi(route));
        assertSame(route, delegate.getCurrentRoute());

        RouteData here = new RouteData();
        here.latitude = 39.9;
        here.longitude = 116.4;
        delegate.onLocationChanged(here, 1, "rpc");
        assertEquals(39.9, delegate.getCarPosition().latitude, 1e-9);
    }

    @Test
    public void routeRequestIsFilledFromItsStart() {
        NaviDelegate delegate = new NaviDelegate(RuntimeEnvironment.getApplication(), map);
        NaviDelegate.RouteRequest request = new NaviDelegate.RouteRequest(new LatLng(1, 2), new LatLng(3, 4));
        request.distance = 500;
        // The route is filled from the request's start point and distance, and a null callback is
        // accepted.
        delegate.calculateRouteWithRequest(request, null);
        assertEquals(1, request.route.latitude, 0);
        assertEquals(2, request.route.longitude, 0);
        assertEquals(500, request.route.distance, 0);

        // A missing start point makes the call return false.
        assertFalse(delegate.calculateRouteWithRequest(new NaviDelegate.RouteRequest(null, new LatLng(3, 4)), null));
        assertFalse(NaviDelegate.searchExtraRoute(RuntimeEnvironment.getApplication(), null, map, null));
    }

    @Test
    public void vendorSwitchRebuildsEngine() {
        NaviDelegate delegate = new NaviDelegate(RuntimeEnvironment.getApplication(), map);
        fiftytworlvfgrgx_2 first = delegate.getNavi();
        // Changing the map's vendor destroys the current engine and puts a new one in its place.
        map.setMapVendor(MapVendor.GOOGLE);
        assertTrue(first.isDestroyed());
        assertNotSame(first, delegate.getNavi());
        // settings are not carried over
        assertEquals(0, delegate.getNavi().getNavigationLineWidth());
    }

    @Test
    public void withoutEngineGettersAnswerDefaults() {
        NaviDelegate delegate = new NaviDelegate(RuntimeEnvironment.getApplication(), map);
        // navi is set to null to cover the path where no engine exists.
        delegate.navi = null;
        assertEquals(0, delegate.getRemainTime());
        assertEquals(0, delegate.getNaviBarHeight());
        assertNull(delegate.getCurrentRoute());
        assertFalse(delegate.isNowNightMode());
        assertFalse(delegate.playManualVoice());
        // Setters do nothing without an engine instead of throwing.
        delegate.setNaviBarHighAndBottom(1, 2);
        // A vendor change while navi is null builds no new engine.
        map.setMapVendor(MapVendor.DIDI);
        assertNull(delegate.getNavi());
    }
}
