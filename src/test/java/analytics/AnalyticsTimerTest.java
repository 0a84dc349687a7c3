/*
 * Checks that the analytics wrapper hands a single key/value event to the Omega stub, and that
 * OperationTimer counts each stop and averages elapsed time with integer division by that counter.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTimerTest {

    @Test
    public void singlePairEventReachesOmega() {
        Analytics.trackEvent("e", "k", "v");
        List<Omega.Event> events = Omega.trackedEvents();
        Omega.Event last = events.get(events.size() - 1);
        assertEquals("e", last.name);
        assertEquals(Map.of("k", "v"), last.attrs);
    }

    @Test
    public void timerCountsAndAveragesWithTruncation() {
        OperationTimer timer = new OperationTimer("op");
        // Backdating startTime by 10 ms makes stop() return at least 10; the 1000 ms cap only
        // allows for a slow run.
        timer.startTime = System.currentTimeMillis() - 10;
        long elapsed = timer.stop();
        assertTrue(elapsed >= 10 && elapsed < 1000);
        assertEquals(1, timer.count);
        assertEquals(elapsed, timer.getAvgTime());

        // 手动累计：总 10 ms、3 次 → 平均 3（整除截断）
        timer.totalTime = 10;
        timer.count = 2;
        timer.startTime = System.currentTimeMillis();
        long second = timer.stop();
        assertEquals(3, timer.count);
        // The expected value uses the real second elapsed time, usually 0, so (10 + 0) / 3 = 3.
        assertEquals((10 + second) / 3, timer.getAvgTime());
    }
}
