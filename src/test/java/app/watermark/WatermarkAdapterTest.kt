/*
 * Checks that the watermark adapter obeys a remote feature switch. When the switch is on, the
 * adapter fetches a watermark from a local HTTP server and hands it to the watermark view. A stub
 * callback supplies the app identity, the switch key, a page-id function and an API URL that
 * points at that server. The server records each request body and replies with a fixed short code
 * and image URL. After the test, the server is stopped and the adapter's private state is reset by
 * reflection.
 */
package app.watermark

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import app.watermark.callback.WatermarkCallback
import app.watermark.manager.WatermarkManager
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.didiglobal.watermark.view.WatermarkViewManager
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class WatermarkAdapterTest {

    /**
     * The key returned by getApolloKey must be the one the tests toggle. getPageName turns a
     * container into the page id that is sent in the request.
     */
    private val callback = object : WatermarkCallback {
        override val application: Application get() = RuntimeEnvironment.getApplication()
        override val platformType: Int get() = 2
        override fun getVersionName() = "1.0"
        override fun getDriverId(): String? = "d1"
        override fun getUid(): String? = "u1"
        override fun getToken(): String? = "t"
        override fun getCityId(): String? = "1"
        override fun getApolloKey() = "driver_watermark_enable"
        // server is declared below, but this body runs only when it is called, so the port is
        // known by the time the adapter asks for the URL.
        override fun getApiUrl() = "http://127.0.0.1:${server.address.port}/watermark"
        override fun getExtraParams(): HashMap<String, Any>? = null
        override fun getPageName(container: Any) = "page:" + container.javaClass.simpleName
    }

    private val bodies = CopyOnWriteArrayList<String>()
    /**
     * Port 0 lets the system pick a free port. The handler runs off the test thread, which is why
     * the bodies go into a CopyOnWriteArrayList.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/watermark") { ex ->
            bodies.add(ex.requestBody.readBytes().toString(Charsets.UTF_8))
            val reply = """{"errno":0,"data":{"short_code":"WM42","image_url":"http://127.0.0.1/wm.png"}}""".toByteArray()
            ex.sendResponseHeaders(200, reply.size.toLong())
            ex.responseBody.use { it.write(reply) }
        }
        start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        // leave the process-wide adapter as an app start finds it: switch off, not initialised
        Apollo.setToggle("driver_watermark_enable", false, null)
        // WatermarkAdapter is a Kotlin object, so the singleton itself is the target of the
        // reflective writes.
        WatermarkAdapter::class.java.getDeclaredField("isInit").apply { isAccessible = true }.setBoolean(WatermarkAdapter, false)
        WatermarkAdapter::class.java.getDeclaredField("mProtocol").apply { isAccessible = true }.set(WatermarkAdapter, null)
    }

    @Test
    fun watermarkFollowsApolloSwitch() {
        // switch off: init is refused and showing does nothing
        Apollo.setToggle("driver_watermark_enable", false, null)
        WatermarkAdapter.init(callback)
        assertFalse(WatermarkAdapter.isEnable())
        WatermarkAdapter.showWatermark(true)
        // Showing the watermark while disabled leaves the manager not shown.
        assertFalse(WatermarkManager.isShow)

        Apollo.setToggle("driver_watermark_enable", true, null)
        WatermarkAdapter.init(callback)
        assertTrue(WatermarkAdapter.isEnable())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // pageId delegates to the callback, which gives the page: prefix followed by the simple
        // class name Activity.
        assertEquals("page:Activity", WatermarkManager.config?.pageId(activity))

        // 显示水印：向配置的地址请求，响应的图片与短码交给水印视图，下一次截屏埋点带上短码
        WatermarkAdapter.showWatermark(true)
        // The response may arrive off the main thread, so the loop alternates a short sleep with
        // idling the main looper, for up to five seconds.
        val end = System.currentTimeMillis() + 5000
        while (!WatermarkViewManager.isWatermarkShowing && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // single() also proves that exactly one request was made.
        assertTrue(bodies.single().contains("\"page_id\":\"page:Activity\""))
        assertEquals("http://127.0.0.1/wm.png", WatermarkViewManager.currentResponse()?.data?.imageUrl)
        // Notifying a change on a media-store image URI drives the screenshot path, and idling the
        // main looper delivers it before the event is read.
        RuntimeEnvironment.getApplication().contentResolver.notifyChange(Uri.parse("content://media/external/images/media/4712"), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("WM42", Omega.trackedEvents().last().attrs["short_code"])

        // the switch is read again on every call
        Apollo.setToggle("driver_watermark_enable", false, null)
        // With the switch off, hiding is ignored and the watermark stays shown; once the switch is
        // back on, the same call hides it.
        WatermarkAdapter.showWatermark(false)
        assertTrue(WatermarkViewManager.isWatermarkShowing)
        Apollo.setToggle("driver_watermark_enable", true, null)
        WatermarkAdapter.showWatermark(false)
        assertFalse(WatermarkViewManager.isWatermarkShowing)
    }
}
