/*
 * Drives LocationFlavor.updateCityId against a local HTTP server whose base URL and path are
 * placed in LocationManager's city info. Each test sets reply before the call. The server records
 * every request URI in queries and answers with reply. The two callbacks append to events, so the
 * test can assert the order of the retry and result reports and the city id that gets saved.
 * tearDown stops the server and clears the city fields on the shared singletons, so one test's
 * city id cannot carry into the next.
 */
package com.didi.sdk.foundation.location

import android.os.Looper
import com.didi.sdk.business.api.ConfigManager
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.LocationManager
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationFlavorTest {

    private lateinit var server: HttpServer
    /**
     * Read on the server's thread for each request, so it has to be set before updateCityId is
     * called.
     */
    private var reply = ""
    private val queries = LinkedBlockingQueue<String>()
    private val events = mutableListOf<String>()

    private val callback = object : LocationApi.LocationCallback {
        override fun onResult(cityId: String?) {
            events.add("result $cityId")
        }

        override fun onError() {
            events.add("error")
        }
    }
    private val retry = object : LocationFlavor.RetryCallback {
        override fun onRetry(isRetry: Boolean) {
            events.add("retry $isRetry")
        }
    }

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; the real port is read back from server.address
        // when the base URL is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            queries.add(exchange.requestURI.toString())
            val body = reply.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // The request has to reach the local server through this Detail; the check on queries
        // below confirms it hit /geo/reverse.
        LocationManager.getInstance().cityInfo = LocationManager.CityInfo(LocationManager.Address(
            LocationManager.Detail("http://127.0.0.1:${server.address.port}", "/geo/reverse", false)))
    }

    @After
    fun tearDown() {
        server.stop(0)
        LocationManager.getInstance().cityInfo = null
        LocationManager.getInstance().cityId = ""
        ConfigManager.getInstance().cityId = ""
    }

    private fun waitForEvents() {
        val deadline = System.currentTimeMillis() + 5000
        // Stops at the first event or after 5 s; idling the shadow main looper between sleeps lets
        // posted callbacks run while the server thread answers.
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun resolvedCityIsSaved() {
        reply = """{"errno":0,"data":{"cityId":"52","cityName":"X"}}"""
        LocationFlavor.updateCityId(callback, retry, 0)
        waitForEvents()
        // The retry report with false comes before the result, and the id from data.cityId, 52, is
        // written to both ConfigManager and LocationManager.
        assertEquals(listOf("retry false", "result 52"), events)
        assertEquals("52", ConfigManager.getInstance().cityId)
        assertEquals("52", LocationManager.getInstance().cityId)
        assertTrue(queries.poll(1, TimeUnit.SECONDS)!!.startsWith("/geo/reverse?ddfp="))
    }

    @Test
    fun cityZeroIsAnError() {
        // Here cityId sits at the top level with value "0"; the callback must get onError with no
        // retry report, and no city id is saved.
        reply = """{"errno":0,"cityId":"0"}"""
        LocationFlavor.updateCityId(callback, retry, 0)
        waitForEvents()
        assertEquals(listOf("error"), events)
        assertEquals("", ConfigManager.getInstance().cityId)
    }
}
