/*
 * Tests the callbacks behind two home view models, which turn responses and errors into live data,
 * page slots, toasts or a result lambda. Many results are posted to the main looper, so tests idle
 * it before asserting. The last test starts a local HTTP server, points the base URL at it, runs
 * pre-check tasks and a travel status check against it, and polls until the results arrive or five
 * seconds pass. It then stops the server to exercise the network-failure path.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class SfcHomeCallbacksTest {

    /**
     * The server is kept in a field so that tearDown stops it even when an assertion fails first.
     */
    private var server: HttpServer? = null

    @After
    fun tearDown() {
        server?.stop(0)
    }

    private fun order(oid: String) = SFCOrderResponse.Order().apply { this.oid = oid }

    /**
     * Builds an order response with the given errno and one order per oid; with no oids the list
     * is empty.
     */
    private fun orders(errno: Int, vararg oids: String) = SFCOrderResponse().apply {
        this.errno = errno
        data = SFCOrderResponse.Data().apply { orders = oids.map { order(it) } }
    }

    @Test
    fun businessAreaResultGoesToLiveDataAndErrorsToast() {
        val model = SFCMatchOrderListViewModel()
        // Loading is shown first so that the test can see the callback hide it.
        LoadingService.getInstance().showLoading()
        val ok = SFCBusinessAreaResponse().apply { data = SFCBusinessAreaResponse.Data().apply { value = "X" } }
        BusinessAreaCallback(model).onReceiveResponse("r", ok)
        // The result is posted to the main looper, so the live data is only set after idling.
        ShadowLooper.idleMainLooper()
        assertFalse(LoadingService.getInstance().isShowing)
        assertEquals("X", model.businessAreaLiveData.value)

        // An errno of 1 shows errmsg as a toast and leaves the earlier value "X" in place.
        BusinessAreaCallback(model).onReceiveResponse("r", SFCBusinessAreaResponse().apply { errno = 1; errmsg = "busy" })
        ShadowLooper.idleMainLooper()
        assertEquals("busy", ShadowToast.getTextOfLatestToast())
        assertEquals("X", model.businessAreaLiveData.value)
        // The error path shows its toast at once, without idling the looper.
        DestCountyInfoCallback(model).onReceiveError("r", BaseNetResponse().apply { errmsg = "net" })
        assertEquals("net", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun orderListPagesReplaceThenAppendAndFailuresReport() {
        val model = SFCMatchOrderListViewModel()
        // The two callbacks write to the same list: page 1 replaces it and page 2 appends, so
        // "a","b" then "c" gives a, b, c.
        SfcOrderListCallback(model, 1).onReceiveResponse("r", orders(0, "a", "b"))
        ShadowLooper.idleMainLooper()
        BusinessOrderListCallback(model, 2).onReceiveResponse("r", orders(0, "c"))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("a", "b", "c"), model.orderListLiveData.value!!.map { it.oid })
        // A failed page-2 response (errno 4, no orders) leaves the three orders unchanged.
        SfcOrderListCallback(model, 2).onReceiveResponse("r", orders(4))
        ShadowLooper.idleMainLooper()
        assertEquals(3, model.orderListLiveData.value!!.size)
        // A page-1 error sets the error message and empties the list.
        BusinessOrderListCallback(model, 1).onReceiveError("r", BaseNetResponse().apply { errmsg = "e" })
        ShadowLooper.idleMainLooper()
        assertEquals("e", model.orderListErrorLiveData.value)
        assertTrue(model.orderListLiveData.value!!.isEmpty())
    }

    @Test
    fun homeIndexActsAndTravelsFillPagesAndUnchangedIndexIsSkipped() {
        val model = SFCHomeViewModel()
        val index = SFCIndexResponse().apply { data = SFCIndexResponse.Data().apply { title = "t" } }
        SfcIndexCallback(model).onReceiveResponse("r", index)
        ShadowLooper.idleMainLooper()
        assertEquals("t", model.indexLiveData.value!!.title)
        // A successful index response also turns loading off.
        assertEquals(false, model.loading.value)

        // With the live data cleared, delivering the same index again posts nothing, so an
        // unchanged index is skipped.
        model.indexLiveData.value = null
        SfcIndexCallback(model).onReceiveResponse("r", index)
        ShadowLooper.idleMainLooper()
        assertNull(model.indexLiveData.value)

        // A failed index response (errno 2) clears the stored index page.
        SfcIndexCallback(model).onReceiveResponse("r", SFCIndexResponse().apply { errno = 2 })
        ShadowLooper.idleMainLooper()
        assertNull(model.pages.index)

        // The acts page is filled by a response and cleared by an error with no looper idle; an
        // error also leaves the travels page null.
        SfcIndexActsCallback(model).onReceiveResponse("r", SFCActResponse().apply { data = SFCActResponse.Data() })
        assertTrue(model.pages.acts != null)
        SfcIndexActsCallback(model).onReceiveError("r", null)
        assertNull(model.pages.acts)
        TravelListCallback(model).onReceiveError("r", null)
        assertNull(model.pages.travels)
    }

    @Test
    fun publishTravelFailureToastsUnlessInterceptedAndRecordsErrno() {
        val model = SFCHomeViewModel()
        val results = mutableListOf<Pair<Boolean, String?>>()
        // The result lambda receives a success flag and a message, collected as pairs.
        val callback = PublishTravelCallback({ ok, msg -> results.add(ok to msg) }, model)

        // errno 3 with no errmsg shows the generic failure toast, records 3 as publishErrno and
        // reports (false, "").
        callback.onReceiveResponse("r", SFCPublishTravelResponse().apply { errno = 3 })
        assertEquals("行程发布失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertEquals(3, model.publishErrno)

        // Intercept data with errno 4 suppresses the toast, so the toast count is unchanged, but
        // still reports (false, "").
        val intercepted = SFCPublishTravelResponse().apply {
            errno = 4; errmsg = "blocked"
            data = SFCPublishTravelResponse.Data().apply {
                intercept_data = OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData()
            }
        }
        val toasts = ShadowToast.shownToastCount()
        callback.onReceiveResponse("r", intercepted)
        assertEquals(toasts, ShadowToast.shownToastCount())

        // A response with errno left at its default reports (true, "done") and resets publishErrno
        // to 0.
        callback.onReceiveResponse("r", SFCPublishTravelResponse().apply {
            data = SFCPublishTravelResponse.Data().apply { message = "done" }
        })
        assertEquals(listOf(false to "", false to "", true to "done"), results)
        assertEquals(0, model.publishErrno)
    }

    @Test
    fun preChecksAskTheServerAndReportTheResult() {
        val requests = CopyOnWriteArrayList<String>()
        // Port 0 lets the system choose a free port, which is read back below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                requests.add(exchange.requestURI.path + "?" + body)
                // Order matters: "oid=ok" is tested before the general "oid=" match; a body
                // without an oid gets status 2.
                val reply = when {
                    body.contains("oid=ok") -> "{\"errno\":0}"
                    body.contains("oid=") -> "{\"errno\":5,\"errmsg\":\"taken\"}"
                    else -> "{\"errno\":0,\"data\":{\"status\":2}}"
                }.toByteArray()
                // The content length is sent before the body is written, and the body stream is
                // closed afterwards.
                exchange.sendResponseHeaders(200, reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            start()
        }
        // The base URL uses the port that the server actually bound.
        SFCHomeBiz.baseUrl = "http://127.0.0.1:${server!!.address.port}/"

        val strive = CopyOnWriteArrayList<Boolean>()
        // run only starts the work; results arrive later through the lambdas, hence the polling
        // loop below.
        runBlocking {
            CheckStriveOrderTask("ok") { strive.add(it) }.run()
            CheckStriveOrderTask("gone") { strive.add(it) }.run()
        }
        val status = CopyOnWriteArrayList<Any?>()
        runBlocking { checkTravelStatusBody("t1") { ok, st, _ -> status.add(ok); status.add(st) } }

        val deadline = System.currentTimeMillis() + 5000
        // The loop idles the main looper and sleeps until both lists are filled or the deadline
        // passes.
        while ((strive.size < 2 || status.size < 2) && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // A set is compared because the two checks may complete in either order: "ok" gives true
        // and "gone" gives false.
        assertEquals(setOf(true, false), strive.toSet())
        assertEquals("taken", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf<Any?>(true, 2), status)
        // The status check posts travel_id=t1 as a form body to /dCheckTravelStatus.
        assertTrue(requests.contains("/dCheckTravelStatus?travel_id=t1"))

        // With the server stopped, the next check cannot connect and reports false.
        server!!.stop(0)
        server = null
        val failed = CopyOnWriteArrayList<Boolean>()
        runBlocking { CheckStriveOrderTask("ok") { failed.add(it) }.run() }
        val end = System.currentTimeMillis() + 5000
        while (failed.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(listOf(false), failed)
    }
}
