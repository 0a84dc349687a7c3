/*
 * Executes navigation states against a NavController built with a recording listener and an
 * OrderInfo carrying a given status. The tests check the RouteState fields and NavDriver notices
 * that each state leaves behind, and which messages and statuses the listener receives. JUnit
 * creates a new instance for each test, so the two recording lists start empty every time.
 */
package navstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import navmodel.OrderInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavStateTest {

    /**
     * Records each message the controller passes to the listener's showMessage.
     */
    private final List<String> shown = new ArrayList<>();
    /**
     * Records, in call order, each status the controller passes to the listener's setStatus.
     */
    private final List<Integer> statuses = new ArrayList<>();

    /**
     * Every controller built here reports to this test's lists. The order status is the only thing
     * that varies.
     */
    private NavController controller(int orderStatus) {
        return new NavController(RuntimeEnvironment.getApplication(), new NavController.Listener() {
            @Override
            public void setStatus(int status) {
                statuses.add(status);
            }

            @Override
            public void showMessage(int type, String message) {
                shown.add(message);
            }
        }, new OrderInfo(orderStatus));
    }

    @Test
    public void cautionShowsWarningOnceWithinTwentySeconds() {
        NavController nav = controller(1);
        CautionState state = new CautionState(nav);
        state.execute();
        // The second execute happens right after the first, inside the twenty-second window named
        // in the test, so only one message is shown.
        state.execute();
        assertEquals(1, shown.size());
        // After caution, the route mode is 4, auto-reroute is off, one driver notice has been sent
        // and location is disabled.
        assertEquals(4, nav.getRouteState().mode);
        assertFalse(nav.getRouteState().autoReroute);
        assertEquals(1, nav.getNavDriver().notices.size());
        assertFalse(nav.getNavDriver().locationEnabled);
    }

    @Test
    public void orderStatusTurnsOnRerouteOnlyForActiveOrders() {
        // Order status 3 turns on auto-reroute and the pending flag and sets mode 1. Status 5, an
        // ended order, leaves both flags off.
        NavController active = controller(3);
        new OrderStatusState(active).execute();
        assertTrue(active.getRouteState().autoReroute);
        assertTrue(active.getRouteState().orderPending);
        assertEquals(1, active.getRouteState().mode);

        NavController ended = controller(5);
        new OrderStatusState(ended).execute();
        assertFalse(ended.getRouteState().autoReroute);
        assertFalse(ended.getRouteState().orderPending);

        // The listener and order are both null here. The three states must still run without
        // throwing and must leave the pending flag off.
        NavController noOrder = new NavController(RuntimeEnvironment.getApplication(), null, null);
        new OrderStatusState(noOrder).execute();
        new RerouteState(noOrder).execute();
        new SignalRecoveryState(noOrder).execute();
        assertFalse(noOrder.getRouteState().orderPending);
    }

    @Test
    public void weakSignalStatesSendFixedNoticeWithoutSmartLocation() {
        NavController nav = controller(1);
        new RerouteState(nav).execute();
        assertEquals(1, nav.getNavDriver().notices.size());
        // The weak-signal notice asks for 60 seconds and leaves location disabled until
        // SignalRecoveryState turns it back on.
        assertEquals(60, nav.getNavDriver().notices.get(0).seconds);
        assertFalse(nav.getNavDriver().locationEnabled);

        new SignalRecoveryState(nav).execute();
        assertTrue(nav.getNavDriver().locationEnabled);
        // RerouteState and then SignalRecoveryState report statuses 2 and 5, in that order.
        assertEquals(List.of(2, 5), statuses);
    }
}
