/*
 * Covers three sensor tracking helpers: splitting a map of sensor types into common and private
 * strings, per-event sampling before events reach the tracker, and a periodic interruption report.
 * Event tests count the tracker's recorded events before acting, so they only look at entries
 * appended by this test.
 */
package sensor;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.Omega;

import java.util.LinkedHashMap;
import java.util.Map;

import config.SwitchConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SensorTrackerTest {

    @Test
    public void sensorsSplitIntoCommonAndPrivateTypes() {
        Map<Integer, String> info = new LinkedHashMap<>();
        info.put(1, "a");
        info.put(65537, "v");
        // Type 1 goes to the common string as the bare type, while 65537 goes to the private one
        // with its name; each entry ends with a semicolon.
        assertEquals("1;", SensorTracker.buildCommonSensors(info));
        assertEquals("65537,v;", SensorTracker.buildPrivateSensors(info));
    }

    @Test
    public void sampledEventsFollowSampleRate() {
        int before = Omega.trackedEvents().size();
        // A sample rate of 0 drops sampled_off, while sampled_on has no rate set and is still
        // tracked.
        SwitchConfig.setSampleRate("sampled_off", 0);
        SensorTracker.trackEvent("sampled_off", null);
        SensorTracker.trackEvent("sampled_on", null);
        assertEquals(before + 1, Omega.trackedEvents().size());
        assertEquals("sampled_on", Omega.trackedEvents().get(before).name);
    }

    @Test
    public void interruptionReportedAfterFifteenMinutes() {
        int before = Omega.trackedEvents().size();
        SensorInterruptionStats.reportIfDue(1_000);
        SensorInterruptionStats.incAccCount();
        // The second call lands exactly one interval after the first, which is enough to report
        // the one counted reading next to an expected count and then reset the counter.
        SensorInterruptionStats.reportIfDue(1_000 + SensorInterruptionStats.REPORT_INTERVAL_MS);
        Omega.Event event = Omega.trackedEvents().get(before);
        assertEquals(SensorInterruptionStats.EVENT_INTERRUPTION, event.name);
        assertEquals("1,90000", event.attrs.get("android_acc_real_expect"));
        assertEquals(0, SensorInterruptionStats.accCount);
    }
}
