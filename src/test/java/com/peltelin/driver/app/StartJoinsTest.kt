/*
 * Runs against the Application that Robolectric creates, so each test checks state left behind by
 * startup or a link between modules. Several tests change shared singletons, such as the Apollo
 * toggle, the push callback and the ApiConfig base URL. They reset them in finally blocks so other
 * tests see the defaults.
 */
package com.peltelin.driver.app

import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.alranex.MMKVUtils
import app.push.PushCallback
import app.push.PushFacade
import com.didi.casper.core.loader.cache.CACasperCache
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.business.api.QuavaRaManager
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeListContract.HomeListItem
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import com.didichuxing.pkg.download.pojo.UpdateBean
import com.lorretro.libdynamic.casper.init.initCache
import com.peltelin.driver.util.NotificationPermissionManager
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** 启动后各模块的衔接：埋点、下载记录、通知权限、推送票据地址、卡片缓存 */
@RunWith(RobolectricTestRunner::class)
class StartJoinsTest {

    /**
     * A getter, so each use reads the current Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun twoHomeCardClicksGiveTwoOmegaEvents() {
        // Omega's tracked events build up across tests, so the count taken first is a baseline,
        // and exactly two more are expected.
        val before = Omega.trackedEvents().count { it.name == "home_msg_card_click" }
        // The parent gets an activity context, because the holder's views are inflated into it.
        val parent = FrameLayout(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val holder = HHHomeListAdapter().onCreateViewHolder(parent, HHHomeListAdapter.TYPE_NORMAL_MSG)
        holder.bindData(HomeListItem(HHHomeListAdapter.TYPE_NORMAL_MSG, HomeMsg().apply { mTitle = "出车提醒" }), 0)
        holder.itemView.performClick()
        holder.itemView.performClick()
        val events = Omega.trackedEvents().filter { it.name == "home_msg_card_click" }
        assertEquals(before + 2, events.size)
        assertEquals("出车提醒", events.last().attrs["title"])
    }

    @Test
    fun packageRecordIsStoredRightAfterStart() {
        // initMmkv is expected to return null here, and a package record put right after can be
        // read back by its key brief.
        assertNull(MMKVUtils.initMmkv())
        MMKVUtils.putPkg(UpdateBean.PkgsBean().apply { type = "voice"; key = "brief" })
        assertEquals("voice", MMKVUtils.getPkg("brief")!!.type)
    }

    @Test
    fun refusedNotificationRequestStoresTimeAndBacksOff() {
        val storage = QuavaRaManager.getInstance().getStorage("permission_storage_control")
        Apollo.setToggle("hhdriver_notification_permission_request", true, null)
        try {
            // Notifications are disabled and the stored time is reset to 0, so
            // requestNotificationPermission is expected to ask for the permission.
            shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
            storage.putLong("notification_local_time", 0)
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            NotificationPermissionManager.requestNotificationPermission()
            val asked = shadowOf(activity).lastRequestedPermission
            // Asking alone stores no time; only the denial reported below writes a positive
            // notification_local_time.
            assertEquals(0L, storage.getLong("notification_local_time", 0))
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
            assertTrue(storage.getLong("notification_local_time", 0) > 0)
            NotificationPermissionManager.requestNotificationPermission()
            // assertSame shows that, after the denial, the second call makes no new permission
            // request.
            assertSame(asked, shadowOf(activity).lastRequestedPermission)
        } finally {
            Apollo.setToggle("hhdriver_notification_permission_request", false, null)
        }
    }

    @Test
    fun pushTicketGoesToConfiguredBaseUrl() {
        // The callback reads this captured variable, so the finally block can make isAvailable
        // answer false once the test ends.
        var available = true
        PushFacade.getInstance().setPushCallback(object : PushCallback {
            override fun isAvailable() = available
            override fun getMessageListener() = null
            override fun getStatus() = null
        })
        // 票据参数是原样拼进查询串的 JSON，HttpServer 不收这样的请求行，这里直接读请求行
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { server ->
            try {
                // Without a timeout, accept would block forever if no request arrives; with 5000
                // ms it throws and fails the test instead.
                server.soTimeout = 5000
                ApiConfig.getInstance().baseUrl = "http://127.0.0.1:${server.localPort}/"
                // Reporting a kick-off error with null is expected to send the push ticket POST to
                // the base URL set just above.
                PushFlavorConfig.addPushOnKickOffError(null)
                // Only the request line is read, and the connection is closed without sending a
                // response.
                val line = server.accept().use { it.getInputStream().bufferedReader().readLine() }
                assertTrue(line, line.startsWith("POST /passport/login/v5/pushTicket?q="))
            } finally {
                available = false
                ApiConfig.getInstance().baseUrl = ApiConfig.DEFAULT_BASE_URL
            }
        }
    }

    @Test
    fun initCacheRemovesExpiredCardFile() {
        val cache = CACasperCache.diskCache!!
        // The file is aged eight days, which the default disk cache is expected to treat as
        // expired, while the file written just after is kept.
        cache.put("old_card", byteArrayOf(1)).setLastModified(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000)
        cache.put("new_card", byteArrayOf(2))
        runBlocking { initCache() }
        assertNull(cache.get("old_card"))
        // delete confirms the fresh file survived and removes it from the shared cache directory.
        assertTrue(cache.get("new_card")!!.delete())
    }
}
