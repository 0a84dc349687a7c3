/*
 * Covers the permission texts chosen by business type, the checks for granted permissions, and the
 * request flow through SystemPermissionChecker and its CheckFragment. Permissions are granted on
 * demand through the shadow application. Results are fed straight into the fragment's
 * onRequestPermissionsResult rather than shown in a system dialog. Outcomes land in results as
 * "granted N" or "denied N" with the request code, and tearDown clears the business info so the
 * type set in one test does not carry over.
 */
package com.didi.sdk.foundation.permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.PermissionApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    private val results = mutableListOf<String>()

    private val callback = object : PermissionApi.Callback {
        override fun onGranted(request: PermissionApi.Request) {
            results.add("granted ${request.requestCode}")
        }

        override fun onDenied(request: PermissionApi.Request) {
            results.add("denied ${request.requestCode}")
        }
    }

    @After
    fun tearDown() {
        BusinessApi.getInstance().businessInfo = null
    }

    @Test
    fun textsFollowTheBusinessType() {
        val strings = PermissionStrings.PermissionSelector()
        // With no business info set, the storage title comes from the hh string resource.
        val hh = strings.getStorageTitle()
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hh_sdcard_permission_tips_window_title), hh)
        // Type 1 switches to the KF texts even though strings was created earlier, so the type is
        // read on each getter call rather than when the object is built.
        BusinessApi.getInstance().businessInfo = BusinessApi.BusinessInfo(1)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.kf_sdcard_permission_tips_window_title), strings.getStorageTitle())
        assertEquals(KFPermissionConstants.locWindowContent(), strings.getCameraTitle())
        assertEquals(KFPermissionConstants.micWindowTitle(), strings.getSettingsTitle())
        // Type 2 switches the same getters to the HH constants.
        BusinessApi.getInstance().businessInfo = BusinessApi.BusinessInfo(2)
        assertEquals(HHPermissionConstants.notificationWindowTitle(), strings.getSettingsTitle())
        assertEquals(HHPermissionConstants.locPermissionTipsTitle(), strings.getMicrophoneDialogContent())
        // The background-location card text must contain the app name string from the resources.
        assertTrue(HHPermissionConstants.locBackgroundCardContent().contains(RuntimeEnvironment.getApplication().getString(com.peltelin.driver.R.string.app_name)))
    }

    @Test
    fun grantedPermissionIsSeen() {
        val app = RuntimeEnvironment.getApplication()
        // No runtime permission is granted at first, so CAMERA reads as missing until it is
        // granted through the shadow.
        assertFalse(SystemPermissionChecker.hasPermission(app, Manifest.permission.CAMERA))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertTrue(SystemPermissionChecker.hasPermission(app, Manifest.permission.CAMERA))
        // The overload given only the permissions argument sees the same grant.
        assertTrue(SystemPermissionChecker.hasPermissions(permissions = arrayOf(Manifest.permission.CAMERA)))
    }

    @Test
    fun deniedResultIsHandledThenReported() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val request = PermissionApi.Request(arrayOf(Manifest.permission.RECORD_AUDIO), 7)
        // The count may already be non-zero, so only its increase by one is checked.
        val before = PermissionDeniedHandler.deniedCount(Manifest.permission.RECORD_AUDIO)
        SystemPermissionChecker.requestPermission(activity, request, callback)
        // getOrCreate hands back the fragment that requestPermission used, so results can be fed
        // to it directly.
        val fragment = SystemPermissionChecker.CheckFragment.getOrCreate(activity)
        fragment.onRequestPermissionsResult(7, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(before + 1, PermissionDeniedHandler.deniedCount(Manifest.permission.RECORD_AUDIO))
        assertEquals(listOf("denied 7"), results)
        // answered once only
        fragment.onRequestPermissionsResult(7, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(listOf("denied 7"), results)
        // one denied permission of several denies the request
        val both = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        SystemPermissionChecker.requestPermission(activity, PermissionApi.Request(both, 8), callback)
        // Results pair with permissions by index, so here CAMERA is granted and RECORD_AUDIO
        // denied.
        fragment.onRequestPermissionsResult(8, both, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        assertEquals(listOf("denied 7", "denied 8"), results)
    }

    @Test
    fun grantedCameraIsCheckedByOpeningTheCamera() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // CAMERA is already granted, so the callback gets "granted 3" before requestPermission
        // returns and no result is ever fed.
        SystemPermissionChecker.requestPermission(activity, PermissionApi.Request(arrayOf(Manifest.permission.CAMERA), 3), callback)
        assertEquals(listOf("granted 3"), results)
    }
}
