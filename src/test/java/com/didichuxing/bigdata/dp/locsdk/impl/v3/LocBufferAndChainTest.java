/*
 * Tests two pieces: LocBuffer's rejection of outlying network locations, and LocBizWraper's
 * ordered interceptor chain. offerResponse returns true when a response is accepted. Tests inspect
 * the package-visible recentLocations and lastUpdateTime directly.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LocBufferAndChainTest {

    /**
     * Builds a response with a single GCJ point and a fixed confidence of 0.8.
     */
    private static LocationServiceResponse resp(double lon, double lat) {
        LocationServiceResponse r = new LocationServiceResponse();
        location_info_t info = new location_info_t();
        info.lon_gcj = lon;
        info.lat_gcj = lat;
        info.confidence = 0.8;
        r.locations.add(info);
        return r;
    }

    @Test
    public void outlierWithinExpiryIsRejected() {
        LocBuffer buffer = new LocBuffer();
        assertTrue(buffer.offerResponse(resp(116.4, 39.9)));
        // 0.001° of longitude apart, close enough that both points are kept.
        assertTrue(buffer.offerResponse(resp(116.401, 39.9)));
        // 约 22 公里外，与所有缓存点都离群
        assertFalse(buffer.offerResponse(resp(116.4, 40.1)));
        assertEquals(2, buffer.recentLocations.size());
    }

    @Test
    public void emptyOrExpiredResponses() {
        LocBuffer buffer = new LocBuffer();
        // A null response and a response with no locations are both refused without throwing.
        assertFalse(buffer.offerResponse(null));
        assertFalse(buffer.offerResponse(new LocationServiceResponse()));
        assertTrue(buffer.offerResponse(resp(116.4, 39.9)));
        // Moving lastUpdateTime back 61 s makes the cache count as expired, so a far point is
        // accepted and replaces the old entries, leaving 1.
        buffer.lastUpdateTime -= 61_000;
        assertTrue(buffer.offerResponse(resp(116.4, 40.1)));
        assertEquals(1, buffer.recentLocations.size());
    }

    @Test
    public void partialOutliersResetBuffer() {
        LocBuffer buffer = new LocBuffer();
        buffer.offerResponse(resp(116.4, 39.9));
        buffer.offerResponse(resp(116.4, 39.95));
        // 与第一个点 >10km，与第二个点 <10km
        assertTrue(buffer.offerResponse(resp(116.4, 40.0)));
        // A point that is an outlier to only some cached entries clears the buffer and keeps just
        // the new point.
        assertEquals(1, buffer.recentLocations.size());
    }

    @Test
    public void interceptorsRunInOrderAndNullStops() {
        LocBizWraper<String> chain = new LocBizWraper<>();
        StrategyInterceptor<String> a = s -> s + "a";
        StrategyInterceptor<String> b = s -> s + "b";
        chain.addInterceptor(a);
        chain.addInterceptor(b);
        // Adding a a second time is ignored: the result is "xab", not "xaba".
        chain.addInterceptor(a);
        assertEquals("xab", chain.intercept("x"));

        StrategyInterceptor<String> stop = s -> null;
        chain.removeInterceptor(b);
        chain.addInterceptor(stop);
        chain.addInterceptor(b);
        // b sits after stop, and concatenating onto null would give "nullb", so the null result
        // shows the chain stops at the first null.
        assertNull(chain.intercept("x"));
    }
}
