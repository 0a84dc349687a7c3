/*
 * Tests the memory check in MemoryInfoUtils. updateMemoryInfoConfig reads switches and thresholds
 * from an array and returns false when an enabled check finds memory not enough, and here a
 * tracked event is sent for that case. Disabled switches, negative thresholds and malformed arrays
 * count as enough. tearDown restores reporting and an all -1 configuration because this state is
 * static.
 */
package app.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.omega.sdk.Omega;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import config.SwitchConfig;

@RunWith(RobolectricTestRunner.class)
public class MemoryInfoUtilsTest {

    /**
     * Indexes 0 and 3 are the system and app switches, 1 is the system total threshold and 5 is
     * the heap limit; every other slot is -1.
     */
    private static double[] config(double sysSwitch, double total, double appSwitch, double heapLimit) {
        return new double[]{sysSwitch, total, -1, appSwitch, -1, heapLimit, -1, -1, -1, -1, -1};
    }

    @After
    public void tearDown() {
        SwitchConfig.reportEnabled = true;
        MemoryInfoUtils.updateMemoryInfoConfig(config(-1, -1, -1, -1));
    }

    @Test
    public void heapLimitBelowThresholdIsNotEnoughAndReported() {
        SwitchConfig.reportEnabled = true;

        // With the app switch on and a heap-limit threshold of 1e9, the check fails, and the last
        // tracked event records which check failed.
        assertFalse(MemoryInfoUtils.updateMemoryInfoConfig(config(-1, -1, 1, 1e9)));

        List<Omega.Event> events = Omega.trackedEvents();
        Omega.Event event = events.get(events.size() - 1);
        assertEquals("pub_sensor_register_failed_bt", event.name);
        assertEquals("vm_heap_size_limit_not_enough", event.attrs.get("ad_vm_heap_limit_status"));
        assertEquals("true", event.attrs.get("ad_app_mem_info_detection"));
    }

    @Test
    public void systemTotalBelowThresholdIsNotEnough() {
        assertFalse(MemoryInfoUtils.updateMemoryInfoConfig(config(1, 1e9, -1, -1)));
    }

    @Test
    public void switchesOffOrBadConfigCountAsEnough() {
        assertTrue(MemoryInfoUtils.updateMemoryInfoConfig(config(0, 1e9, 0, 1e9)));
        // An array shorter than this layout counts as enough, just like null.
        assertTrue(MemoryInfoUtils.updateMemoryInfoConfig(new double[]{1, 1e9}));
        assertTrue(MemoryInfoUtils.updateMemoryInfoConfig(null));
        // thresholds below zero never fail
        assertTrue(MemoryInfoUtils.updateMemoryInfoConfig(config(1, -1, 1, -1)));
    }
}
