/*
 * Feeds transfer samples to NetworkQualityMonitor and checks the estimate it derives, the quality
 * tier it maps that estimate to, and when its listeners are told about a tier change. It also
 * checks that samples with zero duration or tiny size leave the quality unknown.
 */
package net.obmebex;

import static org.junit.Assert.assertEquals;

import com.facebook.network.connectionclass.ConnectionQuality;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkQualityMonitorTest {

    @Test
    public void fiveSamplesInNewTierSwitchQualityAndNotify() {
        NetworkQualityMonitor monitor = new NetworkQualityMonitor();
        List<ConnectionQuality> seen = new ArrayList<>();
        monitor.addListener(seen::add);
        // 5000 and 100 give an estimate of 400, which is 5000 × 8 / 100, and that estimate falls
        // in the MODERATE tier.
        monitor.recordTransfer(5000, 100);
        assertEquals(400, monitor.getEstimate(), 0.01);
        assertEquals(ConnectionQuality.MODERATE, monitor.getQuality());
        for (int i = 0; i < 5; i++) {
            monitor.recordTransfer(5000, 100);
        }
        // The quality already reads MODERATE after the first sample, but listeners are notified
        // only once the five further samples in that tier arrive, and only once.
        assertEquals(List.of(ConnectionQuality.MODERATE), seen);
    }

    @Test
    public void tinyOrZeroDurationSamplesAreIgnored() {
        NetworkQualityMonitor monitor = new NetworkQualityMonitor();
        // A zero duration and a 1-unit transfer are both dropped, so no estimate forms and the
        // quality stays UNKNOWN.
        monitor.recordTransfer(5000, 0);
        monitor.recordTransfer(1, 100);
        assertEquals(ConnectionQuality.UNKNOWN, monitor.getQuality());
        // qualityFor can be called directly on a raw value: 149 is POOR and 2000 is EXCELLENT.
        assertEquals(ConnectionQuality.POOR, monitor.qualityFor(149));
        assertEquals(ConnectionQuality.EXCELLENT, monitor.qualityFor(2000));
    }
}
