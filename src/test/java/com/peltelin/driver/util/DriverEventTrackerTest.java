/*
 * Checks that DriverEventTracker reads the current order from OrderCache: the serial order card
 * event takes its order id from the serving order, and the page name follows that order's status.
 * The cache is cleared after each test so orders don't carry over.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DriverEventTrackerTest {

    @After
    public void tearDown() {
        OrderCache.getInstance().clear();
    }

    private static NOrderInfo order(String oid, int status) {
        NOrderInfo info = new NOrderInfo();
        info.mOrderId = oid;
        info.mStatus = status;
        return info;
    }

    @Test
    public void serialOrderCardEventCarriesTheServingOrderId() {
        // The order id comes only from the cached order; the argument becomes pull_type.
        OrderCache.getInstance().putOrder(order("o-1", NOrderInfo.STATUS_SERVING));

        DriverEventTracker.serialOrderCardSw(2);

        List<Omega.Event> events = Omega.trackedEvents();
        Omega.Event last = events.get(events.size() - 1);
        assertEquals("hh_serial_order_card_sw", last.name);
        assertEquals("o-1", last.attrs.get("order_id"));
        assertEquals(2, last.attrs.get("pull_type"));
    }

    @Test
    public void currentPageNameFollowsTheCurrentOrderStatus() {
        // With no cached order the page name is empty.
        assertEquals("", DriverEventTracker.currentPageName());
        // Putting o-1 again replaces the earlier entry, so each page name reflects the latest
        // status: pickup, then arrived, then serving.
        OrderCache.getInstance().putOrder(order("o-1", NOrderInfo.STATUS_PICKUP));
        assertEquals("接驾页", DriverEventTracker.currentPageName());
        OrderCache.getInstance().putOrder(order("o-1", NOrderInfo.STATUS_ARRIVED));
        assertEquals("等待乘客页", DriverEventTracker.currentPageName());
        OrderCache.getInstance().putOrder(order("o-1", NOrderInfo.STATUS_SERVING));
        assertEquals("送驾页", DriverEventTracker.currentPageName());
    }
}
