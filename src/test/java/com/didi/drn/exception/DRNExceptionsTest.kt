/*
 * Checks how the React Native exceptions module reports JS errors. Each reportException call
 * yields one report to the registered listeners. The report is linked to the attached render
 * container whose tag matches extraData.rootViewTag, or to none when no container matches. The
 * listener is added in each test and removed after it, since the reporter keeps listeners beyond a
 * single module. The last test covers the instance cache pool's size limit.
 */
package com.didi.drn.exception

import com.didi.drn.datamodel.BundleKey
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.exception.report.ExceptionReport
import com.didi.drn.instancepool.ReactInstanceCachePool
import com.didi.drn.render.container.DRNRenderContainer
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DRNExceptionsTest {

    private val reports = mutableListOf<ExceptionReport>()
    private val listener = DRNExceptionReporter.Listener { reports.add(it) }

    @After
    fun tearDown() {
        DRNExceptionReporter.removeListener(listener)
    }

    /**
     * Each call builds a new module on a fresh application context.
     */
    private fun module() = DRNExceptionsManagerModule(
        ReactApplicationContext(RuntimeEnvironment.getApplication()), { })

    @Test
    fun jsExceptionIsReportedWithItsContainer() {
        DRNExceptionReporter.addListener(listener)
        // attach makes this container findable by tag 5, which the report's rootViewTag refers to;
        // detach at the end undoes it.
        val container = DRNRenderContainer(5).apply { attach() }
        val stack = JavaOnlyArray.of(JavaOnlyMap.of("methodName", "render", "lineNumber", 12, "column", 3))

        module().reportException(
            JavaOnlyMap.of(
                "message", "x", "isFatal", true, "stack", stack,
                "extraData", JavaOnlyMap.of("rootViewTag", 5)
            )
        )

        assertEquals(1, reports.size)
        val report = reports[0]
        assertSame(container, report.container)
        assertEquals(listOf(report), container.exceptions)
        assertTrue(report.extras.getBoolean("isFatal"))
        // name is absent from the input map and comes out as an empty string.
        assertEquals("", report.extras.getString("name"))
        // The message is the JS message followed by ", stack:" and one line per frame, written as
        // method@line:column.
        assertEquals("x, stack:\nrender@12:3\n", report.exception.message)
        container.detach()
    }

    @Test
    fun unknownRootViewGivesReportWithoutContainer() {
        DRNExceptionReporter.addListener(listener)
        module().reportException(JavaOnlyMap.of("message", "y", "extraData", JavaOnlyMap.of()))
        assertEquals(1, reports.size)
        assertNull(reports[0].container)
        // A missing isFatal comes out as false.
        assertEquals(false, reports[0].extras.getBoolean("isFatal"))
        assertTrue(module().canOverrideExistingModule())
    }

    @Test
    fun instancePoolKeepsNewestAndNeverHandsOut() {
        // With capacity 2, caching three instances keeps only the last two, and acquiring returns
        // null even for a key that is still cached.
        val pool = ReactInstanceCachePool(2)
        val keys = (1..3).map { DRNInstanceInfo(BundleKey("b$it", "1")) }
        keys.forEach { pool.cacheReactInstance(it) }
        assertEquals(setOf(keys[1], keys[2]), pool.keys)
        assertNull(pool.acquireReactInstance(BundleKey("b3", "1")))
    }
}
