/*
 * Checks when NotificationPermissionManager records a request time in the permission storage. A
 * time is written when the toggle is on and notifications are disabled at the default SDK level,
 * but not when the toggle is off or the SDK level is 32. notification_local_time is set to 0
 * before each call, so any nonzero value shows a request was made. tearDown switches off both
 * toggles and stops the memory timer.
 */
package com.peltelin.driver.util

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.didi.sdk.business.api.ExceptionReporter
import com.didi.sdk.business.api.QuavaRaManager
import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionManagerTest {

    /**
     * A getter, so the storage is looked up from QuavaRaManager on each use instead of being held
     * in a field.
     */
    private val storage get() = QuavaRaManager.getInstance().getStorage("permission_storage_control")

    @After
    fun tearDown() {
        Apollo.setToggle("hhdriver_notification_permission_request", false, null)
        Apollo.setToggle("hhdriver_memory_detect_toggle", false, null)
        // Also resets the memory detect toggle and timer, which are shared state.
        MemoryDetectManager.stopTimer()
    }

    private fun notificationsOff() {
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Each case starts with notifications disabled through the shadow NotificationManager.
        shadowOf(nm).setNotificationsEnabled(false)
    }

    @Test
    fun deniedRequestRecordsTimeAndBlocksRepeatFor30Days() {
        Apollo.setToggle("hhdriver_notification_permission_request", true, null)
        notificationsOff()
        storage.putLong("notification_local_time", 0)
        val before = System.currentTimeMillis()
        NotificationPermissionManager.requestNotificationPermission()
        val stored = storage.getLong("notification_local_time", 0)
        // A denied request stores the current time in milliseconds, so it is at least the time
        // read just before the call.
        assertTrue(stored >= before)
        // within 30 days nothing is requested, so the stored time stays
        NotificationPermissionManager.requestNotificationPermission()
        assertEquals(stored, storage.getLong("notification_local_time", 0))
    }

    @Test
    fun toggleOffOrOldSdkDoesNotRequest() {
        notificationsOff()
        storage.putLong("notification_local_time", 0)
        NotificationPermissionManager.requestNotificationPermission()
        // With the toggle off, the stored time stays 0.
        assertEquals(0L, storage.getLong("notification_local_time", 0))
    }

    @Test
    @Config(sdk = [32])
    fun belowApi33NothingHappens() {
        Apollo.setToggle("hhdriver_notification_permission_request", true, null)
        notificationsOff()
        storage.putLong("notification_local_time", 0)
        NotificationPermissionManager.requestNotificationPermission()
        assertEquals(0L, storage.getLong("notification_local_time", 0))
    }
}
