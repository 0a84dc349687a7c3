/*
 * Robolectric tests for the app-level facade. AppTools reads the running application, its package
 * and name, and the resumed activity. Foreground state follows the importance of the process entry
 * that setImportance installs in the shadow ActivityManager. Logging goes to the ApiLogger tag
 * together with its throwable, and AppUtils formats byte sizes and parses hex.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppToolsTest {

    /**
     * Replaces the shadow ActivityManager's process list with one entry for this app's package
     * carrying the given importance, so foreground checks see only that value.
     */
    private fun setImportance(importance: Int) {
        val app = RuntimeEnvironment.getApplication()
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.RunningAppProcessInfo(app.packageName, 1, arrayOf(app.packageName))
        info.importance = importance
        shadowOf(am).setProcesses(listOf(info))
    }

    @Test
    fun facadeReadsTheRunningApp() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, AppTools.getApplication())
        assertEquals(app.packageName, AppTools.getPackageName())
        assertEquals("Driver", AppTools.getAppName())
        // setup() drives the activity through create, start and resume, which makes it both the
        // top and the current activity.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertSame(activity, AppTools.getTopActivity())
        assertSame(activity, AppTools.getCurrentActivity())
    }

    @Test
    fun foregroundFollowsTheProcessImportance() {
        val app = RuntimeEnvironment.getApplication()
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
        assertTrue(com.didi.sdk.tools.utils.AppUtils.Foreground.isAppOnForeground(app))
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED)
        assertFalse(com.didi.sdk.tools.utils.AppUtils.Foreground.isAppOnForeground(app))
        // in the background with no page there is nothing to bring forward
        ShadowLog.clear()
        ForegroundUtils.bringToFrontIfNeeded()
        // Failure is seen only through this log line under ApiLogger, so the log is cleared
        // beforehand to keep older entries from matching.
        assertTrue(ShadowLog.getLogsForTag("ApiLogger").any { it.msg == "bringActivityToFront fail" })
    }

    @Test
    fun logInfoKeepsTheThrowable() {
        ShadowLog.clear()
        val e = IllegalStateException("x")
        AppTools.logInfo("m", e)
        // last() picks the entry just written by logInfo, and ShadowLog keeps the Throwable passed
        // to the log call.
        assertSame(e, ShadowLog.getLogsForTag("ApiLogger").last().throwable)
    }

    @Test
    fun appUtilsFormatsSizesAndHex() {
        // 1536 bytes divided by 1024 is 1.5, printed with two decimals and a KB suffix.
        assertEquals("1.50KB", AppUtils.formatSize(1536))
        // Each pair of hex digits becomes one byte: 0x0a is 10 and 0x1b is 27.
        assertArrayEquals(byteArrayOf(10, 27), AppUtils.hexToBytes("0a1b"))
        assertEquals("Driver", AppUtils.getAppName(0))
    }
}
