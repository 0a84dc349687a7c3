/*
 * Checks that executor settings flow from the remote toggle into shared preferences and back. With
 * the toggle on, saveToSp stores the toggle's parameters and loadFromSp rebuilds an equal
 * ExecutorConfig. With it off, loadFromApollo gives defaultConfig() and loadFromSp gives the
 * stated default values. tearDown switches the toggle off after each test so parameters do not
 * carry into the next one.
 */
package executor.config

import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExecutorConfigStoreTest {

    @After
    fun tearDown() {
        Apollo.setToggle(ExecutorConfigStore.SP_CONFIG_NAME, false, null)
    }

    @Test
    fun apolloValuesAreSavedAndReadBack() {
        val params = JSONObject()
            .put("cpuCoreOpt", 4).put("ioMaxSize", 64).put("cpuCacheSize", 32)
            .put("keepAliveTime", 3000L).put("trace", 1).put("cpuPriority", 5)
            .put("ioPriority", 6).put("strategy", 2)
        Apollo.setToggle(ExecutorConfigStore.SP_CONFIG_NAME, true, params)
        val context = RuntimeEnvironment.getApplication()
        ExecutorConfigStore.saveToSp(context)
        // The integer trace value 1 is expected back as the Boolean true in the fifth position.
        assertEquals(ExecutorConfig(4, 64, 32, 3000L, true, 5, 6, 2), ExecutorConfigStore.loadFromSp(context))
    }

    @Test
    fun toggleOffGivesDefaults() {
        Apollo.setToggle(ExecutorConfigStore.SP_CONFIG_NAME, false, null)
        assertEquals(ExecutorConfigStore.defaultConfig(), ExecutorConfigStore.loadFromApollo())
        assertEquals(ExecutorConfig(-1, 128, 128, 15000L, false, -1, -1, -1),
            ExecutorConfigStore.loadFromSp(RuntimeEnvironment.getApplication()))
    }
}
