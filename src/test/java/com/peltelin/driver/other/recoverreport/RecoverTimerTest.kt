/*
 * Checks RecoverStorage's default and stored values, and that RecoverTimer writes a kill timestamp
 * in seconds soon after it starts while the recover toggle is on.
 */
package com.peltelin.driver.other.recoverreport

import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecoverTimerTest {

    @Test
    fun storageKeepsValuesWithDefaults() {
        // Before anything is stored, the travel id reads as an empty string.
        assertEquals("", RecoverStorage.getTravelId())
        RecoverStorage.setOids("a,b")
        RecoverStorage.setTravelId("t1")
        assertEquals("a,b", RecoverStorage.getOids())
        assertEquals("t1", RecoverStorage.getTravelId())
    }

    @Test
    fun timerWritesKillTimestampAtOnce() {
        Apollo.setToggle("hhdriver_serving_recover_report", true, null)
        RecoverStorage.setLastKillTimestamp(0)
        // In seconds, the same unit as the stored kill timestamp, so the comparison below holds.
        val now = System.currentTimeMillis() / 1000
        RecoverTimer.startTimer()
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms for up to 5 s until the timer's first write replaces the zero.
        while (RecoverStorage.getLastKillTimestamp() == 0L && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(RecoverStorage.getLastKillTimestamp() >= now)
        // The interval defaults to 15 seconds.
        assertEquals(15, RecoverConfig.getIntervalSeconds())
        Apollo.setToggle("hhdriver_serving_recover_report", false, null)
    }
}
