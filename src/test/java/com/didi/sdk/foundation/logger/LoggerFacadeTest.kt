/*
 * Checks that LoggerFacade forwards calls to the Logger2 it wraps, and that initWithCheck checks
 * the config's context before forwarding. A facade built without a delegate must write to the
 * Android log, under the tag given or under "default". A dynamic proxy records each Logger2 call
 * as its method name followed by its argument list, so the order and arguments of forwarded calls
 * can be compared as strings.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoggerFacadeTest {

    private val calls = mutableListOf<String>()

    /**
     * A call with arguments is recorded as info[t, m], for example. A call with none, such as
     * flush, has null args and is recorded as flush[].
     */
    private val recorder = Proxy.newProxyInstance(
        Logger2::class.java.classLoader, arrayOf(Logger2::class.java)
    ) { _, method, args ->
        calls.add(method.name + (args?.toList() ?: emptyList<Any?>()))
        null
    } as Logger2

    @Test
    fun facadePassesCallsToItsDelegate() {
        val facade = LoggerFacade(recorder)
        facade.info("t", "m")
        facade.flush()
        assertEquals(listOf("info[t, m]", "flush[]"), calls)
    }

    @Test
    fun initWithCheckRejectsAConfigWithoutContext() {
        val facade = LoggerFacade(recorder)
        try {
            facade.initWithCheck(LogConfig(null))
            fail()
        } catch (e: NullPointerException) {
            assertEquals("The context of logger shouldn't be null.", e.message)
        }
        // The rejected init must not reach the delegate; the valid init that follows forwards
        // exactly one call.
        assertTrue(calls.isEmpty())
        facade.initWithCheck(LogConfig(RuntimeEnvironment.getApplication()))
        assertEquals(1, calls.size)
    }

    @Test
    fun defaultLoggerWritesUnderTheDefaultTag() {
        ShadowLog.clear()
        val logger = LoggerFacade()
        logger.error("boom")
        logger.warn("net", "slow")
        // The one-argument error call lands under the "default" tag, while warn with an explicit
        // tag lands under "net".
        assertEquals("boom", ShadowLog.getLogsForTag("default").last().msg)
        assertEquals("slow", ShadowLog.getLogsForTag("net").last().msg)
    }
}
