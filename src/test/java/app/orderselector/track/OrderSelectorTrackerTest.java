package app.orderselector.track;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.logging2.SwarmLog;
import com.didichuxing.apollo.sdk.log.ApolloErrorLog;
import com.didichuxing.apollo.sdk.log.ApolloLog;

@RunWith(RobolectricTestRunner.class)
public class OrderSelectorTrackerTest {

    private static Event last() {
        List<Event> events = Omega.getTrackedEvents();
        return events.get(events.size() - 1);
    }

    @Test
    public void pageSwitchSendsSessionAndStatus() {
        OrderSelectorTracker.trackPageSwitch("s", 1);

        Event event = last();
        assertEquals("hh_choose_order_pg_sw", event.getEventId());
        assertEquals("s", event.getAttr("session_id"));
        assertEquals(1, event.getAttr("status"));
    }

    @Test
    public void apolloErrorIsForwardedUnderItsEventName() {
        SwarmLog.reportError(new ApolloErrorLog("e", "m"));

        assertEquals("apollo_error", last().getEventId());
        assertEquals("m", last().getAttr("e"));
    }

    @Test
    public void apolloErrorWithoutMessageIsDropped() {
        int before = Omega.getTrackedEvents().size();
        SwarmLog.reportError(new ApolloErrorLog("e", null));
        assertEquals(before, Omega.getTrackedEvents().size());
    }

    @Test
    public void apolloLogCopiesEveryField() {
        SwarmLog.reportLog(new ApolloLog().put("k", "v").put("k2", "v2"));

        assertEquals("apollo_log", last().getEventId());
        assertEquals("v2", last().getAttr("k2"));
    }
}
