package app.watermark

import android.app.Activity
import android.app.Application
import app.watermark.callback.WatermarkCallback
import app.watermark.manager.WatermarkManager
import com.didichuxing.apollo.sdk.Apollo
import com.didiglobal.watermark.view.WatermarkViewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WatermarkAdapterTest {

    private val callback = object : WatermarkCallback {
        override val application: Application get() = RuntimeEnvironment.getApplication()
        override val platformType: Int get() = 2
        override fun getVersionName() = "1.0"
        override fun getDriverId(): String? = "d1"
        override fun getUid(): String? = "u1"
        override fun getToken(): String? = "t"
        override fun getCityId(): String? = "1"
        override fun getApolloKey() = "driver_watermark_enable"
        override fun getApiUrl() = "http://127.0.0.1/watermark"
        override fun getExtraParams(): HashMap<String, Any>? = null
        override fun getPageName(container: Any) = "page:" + container.javaClass.simpleName
    }

    @After
    fun tearDown() {
        // leave the process-wide adapter as an app start finds it: switch off, not initialised
        Apollo.setToggle("driver_watermark_enable", false, null)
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
        assertFalse(WatermarkManager.isShow)

        Apollo.setToggle("driver_watermark_enable", true, null)
        WatermarkAdapter.init(callback)
        assertTrue(WatermarkAdapter.isEnable())
        assertEquals("http://127.0.0.1/watermark", WatermarkManager.config?.url)
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertEquals("page:Activity", WatermarkManager.config?.pageId(activity))

        WatermarkAdapter.showWatermark(true)
        assertTrue(WatermarkViewManager.isWatermarkShowing)

        // the switch is read again on every call
        Apollo.setToggle("driver_watermark_enable", false, null)
        WatermarkAdapter.showWatermark(false)
        assertTrue(WatermarkViewManager.isWatermarkShowing)
        Apollo.setToggle("driver_watermark_enable", true, null)
        WatermarkAdapter.showWatermark(false)
        assertFalse(WatermarkViewManager.isWatermarkShowing)
    }
}
