/*
 * Checks that NavUrls.switchEnv rewrites its static URL fields for the chosen UrlEnv. Switching to
 * KE_QI moves the traffic, route and driver-order URLs to the fallback host. Switching to
 * HUA_XIAO_ZHU restores the primary host and the isPrimaryEnv flag.
 */
package navurl;

import static org.junit.Assert.assertEquals;

import com.didi.map.constant.UrlEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavUrlsTest {

    @Test
    public void switchToKeQiRebuildsBaseHostUrls() {
        // The value is captured before the switch to show that trafficV2Url does not depend on the
        // environment.
        String dolphinUrl = NavUrls.trafficV2Url;
        NavUrls.switchEnv(UrlEnv.KE_QI);
        assertEquals("https://fallback.example/navi/v1/traffic/", NavUrls.trafficUrl);
        assertEquals("https://fallback.example/navi/v1/route/", NavUrls.routeUrl);
        assertEquals("https://fallback.example/navi/v1/driver/order/didiroute/", NavUrls.driverOrderPlatformRouteUrl);
        assertEquals(dolphinUrl, NavUrls.trafficV2Url);

        // Switching back also leaves the static fields on the primary host for any later test in
        // the same class loader.
        NavUrls.switchEnv(UrlEnv.HUA_XIAO_ZHU);
        assertEquals("https://primary.example/navi/v1/route/", NavUrls.routeUrl);
        assertEquals(true, NavUrls.isPrimaryEnv);
    }
}
