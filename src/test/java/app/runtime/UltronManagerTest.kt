/*
 * Checks how UltronManager sets up native library loading. initAsync installs a config whose
 * soLoadFilter consults the app_ultron_so toggle for each library. A refused load is reported to
 * added listeners and also tracked as an Omega event. The toggle is changed after init, so the
 * filter must read it at check time rather than at setup.
 */
package app.runtime

import com.didi.tools.ultron.loader.UltronInitializer
import com.didi.tools.ultron.loader.UltronLoadListener
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UltronManagerTest {

    @Test
    fun initSetsDefaultsAndApolloDecidesEachLibrary() {
        var finished = false
        UltronManager.initAsync(RuntimeEnvironment.getApplication(), initFinishedCallback = { finished = true })
        // async cache switch is off, so init ran on this thread
        assertTrue(finished)
        assertFalse(UltronManager.enableAsyncCache)
        val filter = UltronInitializer.config!!.soLoadFilter!!

        // With the toggle on, a library mapped to 0 in its params is refused while an unlisted one
        // is allowed.
        Apollo.setToggle("app_ultron_so", true, JSONObject().put("libmap", 0))
        assertFalse(filter.isAllowed("libmap"))
        assertTrue(filter.isAllowed("libother"))

        // Turning the toggle off refuses libother too, which the on state allowed.
        Apollo.setToggle("app_ultron_so", false, null)
        assertFalse(filter.isAllowed("libother"))
    }

    @Test
    fun refusedLibraryIsTrackedAndReported() {
        UltronManager.initAsync(RuntimeEnvironment.getApplication())
        Apollo.setToggle("app_ultron_so", false, null)
        val loads = mutableListOf<String>()
        val listener = object : UltronLoadListener {
            override fun onLoad(soname: String, success: Boolean) {
                loads.add("$soname $success")
            }
        }
        UltronManager.addListener(listener)

        assertFalse(UltronInitializer.loadLibrary("libmap"))

        // Removed so that later loads in the same process no longer reach this listener.
        UltronManager.removeListener(listener)
        assertEquals(listOf("libmap false"), loads)
        // Only the newest tracked event is checked, since earlier tests may have left events
        // behind.
        val event = Omega.trackedEvents().last()
        assertEquals("ultron_so_load", event.name)
        assertEquals(false, event.attrs["allowed"])
    }
}
