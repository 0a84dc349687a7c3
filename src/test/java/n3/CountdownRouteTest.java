/*
 * Tests how CountdownManager picks the default start value from a CountdownConfig, how moving its
 * index invalidates or resets stored countdowns, and how startCountdown behaves after use. It also
 * tests how RouteDetail turns a type into a label and compares two routes. The manager's
 * countdowns map is filled directly so that updateIndex has known keys to act on.
 */
package n3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountdownRouteTest {

    /**
     * Builds a config with only the two duration fields set, so each test controls which of the
     * two values is used.
     */
    private static CountdownConfig config(int seconds, int minutes) {
        CountdownConfig config = new CountdownConfig();
        config.durationSeconds = seconds;
        config.durationMinutes = minutes;
        return config;
    }

    @Test
    public void defaultStartComesFromMinutesUnlessSecondsGiven() {
        // With seconds at 0, five minutes become 300 seconds. With 42 seconds given, the minutes
        // are ignored.
        assertEquals(300, new CountdownManager(config(0, 5)).getDefaultCountdown().getStartValue());
        assertEquals(42, new CountdownManager(config(42, 5)).getDefaultCountdown().getStartValue());
    }

    @Test
    public void updateIndexInvalidatesPassedKeysAndResetsLaterOnes() {
        CountdownManager manager = new CountdownManager(config(0, 2));
        manager.countdowns.put(3, new CountdownManager.Countdown(3, 10, 1));
        manager.countdowns.put(4, new CountdownManager.Countdown(4, 10, 1));
        // Key 3, the index just reached, becomes invalid and refuses updates. Key 4 is reset to
        // the default start, which is 2 minutes or 120 seconds, still accepts updates, and the
        // manager is marked as touched.
        manager.updateIndex(3);
        assertTrue(manager.getCountdown(3).isInvalid());
        assertFalse(manager.updateCountdown(3, 5, 1));
        assertEquals(120, manager.getCountdown(4).getStartValue());
        assertTrue(manager.updateCountdown(4, 5, 1));
        assertTrue(manager.isTouched());
    }

    @Test
    public void startCountdownFailsOnceInvalidated() {
        CountdownManager manager = new CountdownManager(config(0, 1));
        // The first start with UNSET succeeds. A later start with 10 is refused, and the default
        // countdown then reports a start value of 0.
        assertTrue(manager.startCountdown(CountdownManager.UNSET, 0));
        assertFalse(manager.startCountdown(10, 0));
        assertEquals(0, manager.getDefaultCountdown().getStartValue());
    }

    @Test
    public void routeDetailTollLabelAndEquality() {
        RouteDetail a = new RouteDetail();
        a.setType(RouteDetail.ROUTE_KIND_1);
        // ROUTE_KIND_1 maps to a fixed label, while the unknown type 7 gives an empty label.
        assertEquals("全路段收费", a.typeLabel);
        a.setType(7);
        assertEquals("", a.typeLabel);

        RouteDetail b = new RouteDetail();
        b.setType(7);
        // Two routes with the same type and no other fields are equal. Setting endName on only one
        // of them makes them differ, so endName takes part in equality.
        assertEquals(a, b);
        b.endName = "终点";
        assertNotEquals(a, b);
    }
}
