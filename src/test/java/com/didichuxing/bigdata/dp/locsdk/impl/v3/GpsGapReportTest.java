/*
 * Checks that a gap between two GPS fix times becomes exactly one interruption event, and only
 * when the conditions allow it. setUp turns the interruption toggle on, selects high-frequency
 * interval mode, sets tunnel flag 0 and resets the static lastGpsTime and threshold. This gives
 * each test the same shared state. Tests compare event counts before and after, because the
 * tracked-event list can already hold events from earlier tests.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.omega.sdk.Omega;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GpsGapReportTest {

    @Before
    public void setUp() {
        Apollo.setToggle(ApolloProxy.TOGGLE_GPS_INTERRUPTION, true, null);
        GpsManager.getInstance().setIntervalMode(DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY.getValue());
        FLPManager.getInstance().setTunnelFlag(0);
        // These static fields outlive a single test, so resetting lastGpsTime to 0 keeps an
        // earlier test's fix from pairing with this test's first fix.
        GpsInterruptionOmegaUtils.lastGpsTime = 0;
        GpsInterruptionOmegaUtils.interruptionThreshold = 3;
    }

    @After
    public void tearDown() {
        // Puts the global toggle and GpsManager singleton back to off and normal mode so they do
        // not stay in the test setting.
        Apollo.setToggle(ApolloProxy.TOGGLE_GPS_INTERRUPTION, false, null);
        GpsManager.getInstance().setIntervalMode(DIDILocationUpdateOption.IntervalMode.NORMAL.getValue());
    }

    /**
     * Builds a fix that carries only a provider and a timestamp, which is all the gap check reads
     * here.
     */
    private static Location at(long time) {
        Location l = new Location("gps");
        l.setTime(time);
        return l;
    }

    private static long gaps() {
        return Omega.trackedEvents().stream()
                .filter(e -> e.name.equals(GpsInterruptionOmegaUtils.interruptionEvent)).count();
    }

    @Test
    public void gapAboveThresholdIsReportedOnce() {
        long before = gaps();
        // With threshold 3, the 14,500 − 10,000 = 4,500 gap is expected to produce an event, but
        // the 15,500 − 14,500 = 1,000 gap is not, which gives one new event in total.
        GpsInterruptionOmegaUtils.trackInterruption(at(10_000));
        GpsInterruptionOmegaUtils.trackInterruption(at(14_500));
        GpsInterruptionOmegaUtils.trackInterruption(at(15_500));
        assertEquals(before + 1, gaps());
        // reduce keeps the last matching element, which is the event just added.
        Omega.Event event = Omega.trackedEvents().stream()
                .filter(e -> e.name.equals(GpsInterruptionOmegaUtils.interruptionEvent))
                .reduce((a, b) -> b).get();
        assertEquals(4500L, event.attrs.get("gps_interruption_time"));
        assertEquals(10_000L, event.attrs.get("last_gps_time"));
    }

    @Test
    public void tunnelOrLowFrequencyIsNotReported() {
        long before = gaps();
        // Tunnel flag 2 and then normal interval mode must each suppress reporting.
        FLPManager.getInstance().setTunnelFlag(2);
        GpsInterruptionOmegaUtils.trackInterruption(at(10_000));
        GpsInterruptionOmegaUtils.trackInterruption(at(20_000));
        FLPManager.getInstance().setTunnelFlag(0);
        GpsManager.getInstance().setIntervalMode(DIDILocationUpdateOption.IntervalMode.NORMAL.getValue());
        GpsInterruptionOmegaUtils.trackInterruption(at(30_000));
        assertEquals(before, gaps());
        // lastGpsTime stays 0, so none of the three fixes were recorded as the last GPS time
        // either.
        assertEquals(0, GpsInterruptionOmegaUtils.lastGpsTime);
    }
}
