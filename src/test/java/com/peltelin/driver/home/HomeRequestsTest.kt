/*
 * Points ApiConfig at a local HttpServer that records every request path and answers errno 0 with
 * a small data object. The tests then drive HomeRepository and its RequestHandler with different
 * flag values. Responses arrive asynchronously, so idleUntil alternates idling the main looper
 * with short sleeps until a condition holds.
 */
package com.peltelin.driver.home

import android.os.Looper
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.LocationService
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class HomeRequestsTest {

    private lateinit var server: HttpServer
    /**
     * The server handler appends from its own threads, so a thread-safe list is used.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            paths.add(exchange.requestURI.path)
            val out = "{\"errno\":0,\"data\":{\"title\":\"hi\"}}".toByteArray()
            exchange.sendResponseHeaders(200, out.size.toLong())
            exchange.responseBody.use { it.write(out) }
        }
        server.start()
        ApiConfig.getInstance().baseUrl = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun tearDown() {
        server.stop(0)
        ApiConfig.getInstance().baseUrl = ApiConfig.DEFAULT_BASE_URL
    }

    /**
     * Polls up to 150 times with 20 ms sleeps, about three seconds, and returns as soon as done()
     * is true. On timeout it returns silently and leaves the following assertions to fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(150) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun headerFlagSendsOneRequestAndDeliversResult() {
        val results = CopyOnWriteArrayList<HomeRepository.HomeResult?>()
        // With code 7 and flag 32, one request is pending right after the call, and the header
        // lambdas report not ready and code 7.
        val handler = HomeRepository.request(7, 32) { results.add(it) }
        assertEquals(1, handler.pendingCount().get())
        assertFalse(HeaderInfoReadyLambda(handler)())
        assertEquals(7, HeaderInfoCodeLambda(handler)())
        idleUntil { results.isNotEmpty() }
        // Only the header info path is requested, and its response is stored under the key
        // dGetHomeHeaderInfo, without the slash.
        assertEquals(listOf("/dGetHomeHeaderInfo"), paths)
        assertEquals(0, results[0]!!.responses["dGetHomeHeaderInfo"]!!.errno)
        assertTrue(HotMapInfoReadyLambda(handler)())
    }

    @Test
    fun cancelNotifiesNullOnceAndFinishFlagEndsAtOnce() {
        val results = CopyOnWriteArrayList<HomeRepository.HomeResult?>()
        // Flag 64 delivers one result synchronously inside request, and the handler holds no
        // header info request.
        val handler = HomeRepository.request(1, 64) { results.add(it) }
        assertEquals(1, results.size)
        assertNull(handler.headerInfoRequest())
        val other = HomeRepository.RequestHandler(2, 0) { results.add(it) }
        // Cancelling twice adds a single null result and marks the handler cancelled, so a
        // repeated cancel notifies nothing more.
        HomeRepository.cancel(other)
        HomeRepository.cancel(other)
        assertEquals(2, results.size)
        assertNull(results[1])
        assertTrue(other.cancelled().get())
    }

    @Test
    fun locationFlagRepeatsRequestsOnNextLocation() {
        // 8 or 32 combines both flags into the value 40.
        val handler = HomeRepository.RequestHandler(3, 8 or 32) { }
        PerformRequestLambda(handler)()
        idleUntil { paths.size == 1 }
        // A new location after the first request is expected to repeat the header request, giving
        // two identical paths.
        LocationService.getInstance().dispatchLocation(39.9, 116.4)
        idleUntil { paths.size == 2 }
        assertEquals(listOf("/dGetHomeHeaderInfo", "/dGetHomeHeaderInfo"), paths)
    }
}
