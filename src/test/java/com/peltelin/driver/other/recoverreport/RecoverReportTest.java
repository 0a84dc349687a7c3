/*
 * Checks how RecoverReportManager merges cached orders into the order ids and travel id held by
 * RecoverStorage when charging starts, and what the terminate event reports. The recover-report
 * toggle is on during each test and off after it, and the order cache is cleared both times, since
 * the manager reads both. Stored order ids are a single comma-separated string.
 */
package com.peltelin.driver.other.recoverreport;

import static org.junit.Assert.assertEquals;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecoverReportTest {

    @Before
    public void setUp() {
        Apollo.setToggle("hhdriver_serving_recover_report", true, null);
        OrderCache.getInstance().clear();
    }

    @After
    public void tearDown() {
        Apollo.setToggle("hhdriver_serving_recover_report", false, null);
        OrderCache.getInstance().clear();
    }

    /**
     * Caches an order with only an order id and a travel id.
     */
    private static void put(String oid, String trip) {
        NOrderInfo o = new NOrderInfo();
        o.mOrderId = oid;
        o.mTravelId = trip;
        OrderCache.getInstance().putOrder(o);
    }

    @Test
    public void sameTripAppendsOnlyUnseenOrders() {
        RecoverStorage.INSTANCE.setOids("a,b");
        RecoverStorage.INSTANCE.setTravelId("t1");
        put("a", "t1");
        put("b", "t1");
        put("c", "t1");
        // The travel id matches the stored one, so only c, which is not yet in the list, is
        // appended.
        RecoverReportManager.updateCacheByIntoCharge();
        assertEquals("a,b,c", RecoverStorage.INSTANCE.getOids());
        assertEquals("t1", RecoverStorage.INSTANCE.getTravelId());
    }

    @Test
    public void storedIdsMatchWholeIdsNotSubstrings() {
        RecoverStorage.INSTANCE.setOids("1234");
        RecoverStorage.INSTANCE.setTravelId("t1");
        put("123", "t1");
        RecoverReportManager.updateCacheByIntoCharge();
        // Matching uses whole comma-separated ids: 123 is not found inside 1234, so it is
        // appended.
        assertEquals("1234,123", RecoverStorage.INSTANCE.getOids());
    }

    @Test
    public void otherTripReplacesIdsAndTerminateReportsWhenForeground() {
        RecoverStorage.INSTANCE.setOids("x");
        RecoverStorage.INSTANCE.setTravelId("old");
        put("a", "t2");
        put("b", "t2");
        // A different travel id replaces the stored ids with the cached orders' ids instead of
        // appending to them.
        RecoverReportManager.updateCacheByIntoCharge();
        assertEquals("a,b", RecoverStorage.INSTANCE.getOids());

        // The terminate event is expected while an activity is in the foreground, so one is
        // started first.
        org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup();
        RecoverReportManager.reportTerminate();
        List<Omega.Event> events = Omega.trackedEvents();
        Omega.Event last = events.get(events.size() - 1);
        assertEquals("hh_driver_terminate_app_bt", last.name);
        assertEquals("a,b", last.attrs.get("oid"));
    }
}
