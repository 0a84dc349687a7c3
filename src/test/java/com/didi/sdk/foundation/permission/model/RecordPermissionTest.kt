/*
 * Covers RecordPermission, which checks RECORD_AUDIO for a PermissionManager.Permission and acts
 * on a denial according to the permission's type. Without the grant, type 0 ends in a denial that
 * caches a fragment in fragmentCache under its type and tracks events. Type 1 instead moves
 * OnlineStateService to the recording state. With the grant, type 2 calls back granted and caches
 * nothing.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.api.RecordService
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecordPermissionTest {

    private val results = mutableListOf<String>()
    private val callback = object : PermissionManager.Callback {
        override fun onGranted(permission: PermissionManager.Permission) {
            results.add("granted ${permission.type}")
        }

        override fun onDenied(permission: PermissionManager.Permission) {
            results.add("denied ${permission.type}")
        }
    }

    @Test
    fun deniedOrderPermissionShowsTheErrorCardOnce() {
        assertNotNull(RecordService.getInstance().reporter)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val record = RecordPermission()
        val permission = PermissionManager.Permission(0)
        // RECORD_AUDIO is not granted, so the denial reaches the callback before request returns.
        record.request(activity, permission, callback)
        assertEquals(listOf("denied 0"), results)
        assertFalse(record.isPending(permission))
        // The cache entry is unwrapped with a second get(), and a card must be present after the
        // denial.
        assertNotNull(record.fragmentCache.get(0)?.get())
        assertTrue(Omega.trackedEvents().any { it.name == "kf_home_orderInErrCard_sw" })
        // The record_service_event entry is matched on its attrs: event 6 and message "2".
        assertTrue(Omega.trackedEvents().any { it.name == "record_service_event" && it.attrs["event"] == 6 && it.attrs["message"] == "2" })
        // the card is still up: a second denial shows nothing new
        val first = record.fragmentCache.get(0)?.get()
        // A null return means no new card was made, and the cache still holds the first one.
        assertNull(record.showOrderErrorCard(activity, callback, permission))
        assertEquals(first, record.fragmentCache.get(0)?.get())
    }

    @Test
    fun deniedOnlinePermissionUpdatesTheOnlineState() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RecordPermission().request(activity, PermissionManager.Permission(1), callback)
        // A denied type 1 must leave the online state equal to the provider's recording state.
        assertEquals(OnlineStateServiceProvider.recordingState(), OnlineStateService.getInstance().state)
    }

    @Test
    fun grantedPermissionCallsBackWithoutDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Uses the shared instance instead of a new RecordPermission; with the grant in place,
        // nothing is cached under type 2.
        val record = RecordPermission.instance
        record.request(activity, PermissionManager.Permission(2), callback)
        assertEquals(listOf("granted 2"), results)
        assertNull(record.fragmentCache.get(2))
    }
}
