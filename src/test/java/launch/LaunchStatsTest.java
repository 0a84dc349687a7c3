/*
 * Checks that launch durations count only after tracing is enabled. A duration recorded before
 * enableTracing leaves no report after flush. After enabling, flush hands the reporter one map
 * holding the listener's params, the extras and the recorded durations.
 */
package launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.didi.tools.performance.launch.LaunchReporter;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

public class LaunchStatsTest {

    @Test
    public void durationsRecordedAfterEnablingAreFlushedWithTheSuppliedParams() {
        LaunchStats.recordDuration("before_enable", 5);
        LaunchStats.flush();
        assertNull(LaunchReporter.getLastReport());

        LaunchStats.enableTracing();
        LaunchStats.registerListener(() -> Collections.singletonMap("uid", (Object) "42"));
        LaunchStats.addExtras(Collections.singletonMap("city", (Object) "1"));
        // Recorded as the int 120, the value must come back as 120L inside the durations map.
        LaunchStats.recordDuration("application_create", 120);
        LaunchStats.flush();

        Map<String, Object> report = LaunchReporter.getLastReport();
        assertEquals("42", report.get("uid"));
        assertEquals("1", report.get("city"));
        assertEquals(Collections.singletonMap("application_create", 120L), report.get("durations"));
    }
}
