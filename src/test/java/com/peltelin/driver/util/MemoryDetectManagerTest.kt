/*
 * Checks the periodic memory report scheduled on the main looper, and which keys DispatchReporter
 * puts in its receive event. Robolectric's idleFor advances the looper clock, so the 2-second
 * polling interval from the toggle config is tested without real waiting.
 */
package com.peltelin.driver.util

import android.os.Looper
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import dispatch.DispatchReporter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MemoryDetectManagerTest {

    /**
     * Counts by name over the whole event list, so each test compares against a starting count.
     */
    private fun count(id: String) = Omega.trackedEvents().count { it.name == id }

    @Test
    fun reportsMemoryEveryIntervalUntilStopped() {
        Apollo.setToggle("hhdriver_memory_detect_toggle", true, JSONObject().put("polling_interval_time", 2))
        val id = "tech_hh_app_memory_state_bt"
        val start = count(id)
        MemoryDetectManager.startTimer()
        // 2100 ms covers one 2-second interval with a margin, giving exactly one report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals(start + 1, count(id))
        val event = Omega.trackedEvents().last { it.name == id }
        assertTrue(event.attrs.containsKey("total_mem"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals(start + 2, count(id))
        MemoryDetectManager.stopTimer()
        // After stopTimer, 5 seconds of looper time would span two more intervals, yet no new
        // report appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000))
        assertEquals(start + 2, count(id))
        Apollo.setToggle("hhdriver_memory_detect_toggle", false, null)
    }

    @Test
    fun dispatchReceiveLeavesOutEmptyCurrentKeys() {
        // An empty or null current dispatch id and a null status leave those keys out of the
        // event.
        DispatchReporter.reportReceive("d1", null, 1, "", null)
        val e = Omega.trackedEvents().last { it.name == "hh_receive_msg_sw" }
        assertTrue(e.attrs.containsKey("dispatch_id"))
        assertFalse(e.attrs.containsKey("current_dispatch_id"))
        assertFalse(e.attrs.containsKey("current_dispatch_status"))
        // Non-empty values are passed through unchanged.
        DispatchReporter.reportReceive("d2", 3, 0, "d1", 2)
        val e2 = Omega.trackedEvents().last { it.name == "hh_receive_msg_sw" }
        assertEquals("d1", e2.attrs["current_dispatch_id"])
        assertEquals(2, e2.attrs["current_dispatch_status"])
    }
}
