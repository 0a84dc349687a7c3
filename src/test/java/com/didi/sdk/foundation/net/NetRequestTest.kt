/*
 * Runs the request handlers and NetRequestManager against a local HTTP server. For every request
 * the server logs the method, URI, Content-Type and body into received, and it answers with the
 * JSON in reply. The handler tests build a request with createRequest, which sends it straight
 * away, and then take the next logged request to check where the parameters went. A POST carries
 * them in the query and in the multipart body, and a GET carries them in the query only. Other
 * tests cover parsing errno and errmsg into BaseNetResponse, the static accessors with no init
 * callback set, and the refresh callable for RequestParamsController.
 */
package com.didi.sdk.foundation.net

import android.os.Looper
import com.didi.sdk.foundation.net.biz.RequestParamsController
import com.didi.sdk.foundation.net.biz.RequestParamsControllerRefresh1
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.net.core.PostNewFileRequestHandler
import com.didi.sdk.foundation.net.core.SimpleGetRequestHandler
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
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

@RunWith(RobolectricTestRunner::class)
class NetRequestTest {

    /** method, uri, content type, body of each request the server got */
    private val received = LinkedBlockingQueue<List<String>>()
    /**
     * JUnit runs each test on a fresh instance, so a reply changed in one test starts over at this
     * default in the next.
     */
    private var reply = """{"errno":0,"errmsg":"ok"}"""
    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            received.add(listOf(exchange.requestMethod, exchange.requestURI.toString(),
                exchange.requestHeaders.getFirst("Content-Type") ?: "", body))
            val bytes = reply.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * If nothing arrives within 5 s, poll returns null and !! throws, so a request that never came
     * fails the test instead of hanging it.
     */
    private fun next() = received.poll(5, TimeUnit.SECONDS)!!

    @Test
    fun multipartPostCarriesParamsInBodyAndUrl() {
        val done = LinkedBlockingQueue<Int>()
        // Headers come first, then params; a LinkedHashMap keeps a before b, so the expected query
        // a=1&b=2 has a fixed order.
        val request = PostNewFileRequestHandler().createRequest(OkHttpClient(), "$base/y", mapOf("h" to 1),
            linkedMapOf("a" to 1, "b" to 2), object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    done.add(-1)
                }

                override fun onResponse(call: Call, response: Response) {
                    done.add(response.code())
                    response.close()
                }
            })
        // The returned request already carries the params in its URL, and the same values also
        // appear as separate form parts in the body.
        assertEquals("$base/y?a=1&b=2", request.url().toString())
        val (method, uri, type, body) = next()
        assertEquals("POST", method)
        assertEquals("/y?a=1&b=2", uri)
        assertTrue(type, type.startsWith("multipart/form-data; boundary="))
        // Each form part is its header block, a blank line, the value and then CRLF, so a with
        // value 1 shows up as name="a", CRLF, CRLF, 1, CRLF.
        assertTrue(body.contains("name=\"a\"\r\n\r\n1\r\n"))
        assertTrue(body.contains("name=\"b\"\r\n\r\n2\r\n"))
        assertEquals(200, done.poll(5, TimeUnit.SECONDS))
    }

    @Test
    fun postWithoutCallbackStillGoesOut() {
        // With null headers, params and callback, the POST still goes out, to the bare path with
        // no query.
        PostNewFileRequestHandler().createRequest(OkHttpClient(), "$base/z", null, null, null)
        val (method, uri) = next()
        assertEquals("POST", method)
        assertEquals("/z", uri)
    }

    @Test
    fun getSendsTheParamsAsQuery() {
        // Integer values are written out as text in insertion order, so p_id 123 and state 3
        // become p_id=123&state=3.
        SimpleGetRequestHandler().createRequest(OkHttpClient(), "$base/g", null, linkedMapOf("p_id" to 123, "state" to 3), null)
        val (method, uri) = next()
        assertEquals("GET", method)
        assertEquals("/g?p_id=123&state=3", uri)
    }

    @Test
    fun managerParsesTheResponseForTheCallback() {
        // A non-zero errno must still arrive through onReceiveResponse, because got is only set
        // there, with errno and errmsg parsed from the body.
        reply = """{"errno":50000,"errmsg":"busy"}"""
        var got: BaseNetResponse? = null
        NetRequestManager.getInstance().request(
            NetParam.Builder().setBaseUrl(NetRequestManager.formatUrl("$base/")).setPath("/passport/x")
                .setRequestType(NetRequestType.GET).addParam("q", "1").build(),
            object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                    got = response
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                }
            })
        // The path /passport/x plus the single q param make up the request URI.
        assertEquals("/passport/x?q=1", next()[1])
        val deadline = System.currentTimeMillis() + 5000
        while (got == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertEquals(50000, got!!.errno)
        assertEquals("busy", got!!.errmsg)
    }

    @Test
    fun spiAccessorsWithoutInitCallback() {
        assertNull(NetRequestManager.getInstance().initCallBack)
        assertFalse(NetSpiDepsApi.isDebuggable())
        assertNull(NetSpiDepsApi.getHostList())
        assertEquals("https://a.b", NetRequestManager.formatUrl(" a.b/ "))
    }

    @Test
    fun refreshReferenceRefreshesTheController() {
        val controller = RequestParamsController()
        // Invoking the refresh reference fills commonParams, after which debug reads "0".
        RequestParamsControllerRefresh1(controller).invoke()
        assertEquals("0", controller.commonParams["debug"])
    }
}
