/*
 * Checks that CoverageReporter reports class names through StatsHolder.tracker, which the test
 * swaps for a recorder. It also checks the MMKV record of names already sent, and that the default
 * tracker reaches Omega.
 */
package coverage

import com.didichuxing.omega.sdk.Omega
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stats.StatsHolder

@RunWith(RobolectricTestRunner::class)
class CoverageReporterTest {

    @Test
    fun newClassesReportedInBatchesAndOnlyOnce() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val mmkv = MMKV.mmkvWithID("coverage_test")
        val reports = ArrayList<Map<String, Any?>>()
        // The tracker is shared state, so the previous one is put back in finally.
        val old = StatsHolder.tracker
        StatsHolder.tracker = object : StatsHolder.Tracker {
            override fun track(properties: Map<String, Any?>) {
                reports.add(properties)
            }
        }
        try {
            val classes = (1..4500).map { "a.B$it" }
            CoverageReporter.reportNewClasses(classes, mmkv)
            // The 4500 names arrive as three reports, and all 4500 are stored as reported.
            assertEquals(3, reports.size)
            assertEquals(4500, mmkv.decodeStringSet("reported_cache_key", HashSet())!!.size)
            CoverageReporter.reportNewClasses(classes + "a.New", mmkv)
            // Only a.New is unreported on the second call, so exactly one more report follows.
            assertEquals(4, reports.size)
        } finally {
            StatsHolder.tracker = old
        }
    }

    @Test
    fun defaultTrackerSendsOmegaEvent() {
        // A null value in the map is accepted, and the last Omega event carries
        // StatsHolder.EVENT_ID.
        StatsHolder.tracker.track(mapOf("jvmti_state" to "enable", "skip" to null))
        val last = Omega.trackedEvents().last()
        assertEquals(StatsHolder.EVENT_ID, last.name)
    }
}
