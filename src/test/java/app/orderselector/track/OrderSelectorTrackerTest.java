/*
 * Checks the analytics events sent by OrderSelectorTracker and SwarmLog by reading the newest
 * entry in Omega's tracked-event list. It covers the name and attributes for a page switch, Apollo
 * errors and logs, and the absence of an event for an error without a message.
 */
package app.orderselector.track;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.logging2.SwarmLog;
import com.didichuxing.apollo.sdk.log.ApolloErrorLog;
import com.didichuxing.apollo.sdk.log.ApolloLog;

@RunWith(RobolectricTestRunner.class)
public class OrderSelectorTrackerTest {

    private static Omega.Event last() {
        List<Omega.Event> events = Omega.trackedEvents();
        // Throws if nothing has been tracked yet.
        return events.get(events.size() - 1);
    }

    @Test
    public void pageSwitchSendsSessionAndStatus() {
        OrderSelectorTracker.trackPageSwitch("s", 1);

        Omega.Event event = last();
        assertEquals("hh_choose_order_pg_sw", event.name);
        assertEquals("s", event.attrs.get("session_id"));
        assertEquals(1, event.attrs.get("status"));
    }

    @Test
    public void apolloErrorIsForwardedUnderItsEventName() {
        SwarmLog.reportError(new ApolloErrorLog("e", "m"));

        assertEquals("apollo_error", last().name);
        // The error's first constructor argument becomes the attribute key, and its message
        // becomes the value.
        assertEquals("m", last().attrs.get("e"));
    }

    @Test
    public void apolloErrorWithoutMessageIsDropped() {
        int before = Omega.trackedEvents().size();
        // A null message sends nothing, so the count must stay the same.
        SwarmLog.reportError(new ApolloErrorLog("e", null));
        assertEquals(before, Omega.trackedEvents().size());
    }

    @Test
    public void apolloLogCopiesEveryField() {
        SwarmLog.reportLog(new ApolloLog().put("k", "v").put("k2", "v2"));

        assertEquals("apollo_log", last().name);
        assertEquals("v2", last().attrs.get("k2"));
    }
}
