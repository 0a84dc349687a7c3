/*
 * Checks runtime permissions and asks for them through a headless fragment that is attached to the
 * activity once and then reused. Static helpers check grants against a given context or the app
 * context. Requests go to CheckFragment, which stores each request and callback by request code,
 * asks the system, and answers the callback from onRequestPermissionsResult. A second queue holds
 * requests that are re-checked in onStart after a foreground state change, so the callback still
 * hears about a grant made outside the dialog. A lone camera request that is already granted is
 * answered by trying to open the camera instead of asking again.
 */
package com.didi.sdk.foundation.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.util.SparseArray
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ContextProvider
import com.didi.sdk.business.api.ForegroundState
import com.didi.sdk.business.api.ForegroundStateManager
import com.didi.sdk.business.api.PermissionApi

class SystemPermissionChecker {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun hasPermission(context: Context? = null, permission: String): Boolean {
            // With no context given, the app context from ContextProvider is used.
            return (context ?: ContextProvider.getInstance().appContext)
                .checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        @JvmOverloads
        fun hasPermissions(context: Context? = null, permissions: Array<String>): Boolean {
            // Stops at the first permission not granted; an empty array returns true.
            permissions.forEach {
                if (!hasPermission(context, it)) {
                    return false
                }
            }

            return true
        }

        fun shouldShowRationale(activity: Activity, permission: String): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }

        fun requestPermission(
            activity: FragmentActivity,
            permission: PermissionApi.Request,
            callback: PermissionApi.Callback?
        ) {
            // Reuses the fragment already attached under its tag, so repeated requests from one
            // activity share one set of pending maps.
            CheckFragment.getOrCreate(activity).requestPermissionChecked(permission, callback)
        }

        // 在页面onStart回来后检查权限，通知callback用户授权还是拒绝授权
        fun requestPermissionOnStart(
            activity: FragmentActivity,
            permission: PermissionApi.Request,
            callback: PermissionApi.Callback?
        ) {
            // Only queues the request and asks nothing of the system here; the callback fires from
            // CheckFragment.onStart once the foreground flag has been set.
            CheckFragment.getOrCreate(activity).queueCheckOnStart(permission, callback)
        }
    }

    class CheckFragment : Fragment(), ForegroundState.Listener {
        /**
         * 主要解决权限检查问题
         * 1, 检查系统设置里的权限开关
         */
        companion object {
            private const val TAG = "CheckFragment"
            private const val PERMISSION_FRAGMENT_TAG = "KfCheckFragment"

            /**
             * Looks the fragment up by tag and adds a new one if it is absent. commitNow attaches
             * it before returning, so requestPermissions can be called on it at once, and allowing
             * state loss lets this run after the activity has saved its state.
             */
            fun getOrCreate(activity: FragmentActivity): CheckFragment {
                val fragmentManager = activity.supportFragmentManager
                var fragment = fragmentManager.findFragmentByTag(PERMISSION_FRAGMENT_TAG)
                if (fragment == null) {
                    fragment = CheckFragment()
                    fragmentManager.beginTransaction()
                        .add(fragment, PERMISSION_FRAGMENT_TAG)
                        .commitNowAllowingStateLoss()
                }

                return fragment as CheckFragment
            }
        }

        /**
         * Pending system requests and their callbacks, keyed by request code; a second request
         * with the same code replaces the first.
         */
        private val permissions = SparseArray<PermissionApi.Request>()
        private val callbacks = SparseArray<PermissionApi.Callback>()
        /**
         * Requests to re-check in onStart, keyed the same way and cleared after each check run.
         */
        private val permissionsToCheckOnStart = SparseArray<PermissionApi.Request>()
        private val callbacksToCheckOnStart = SparseArray<PermissionApi.Callback>()
        /**
         * Set by a foreground state of 2 and consumed by the next onStart.
         */
        private var _foregroundStateChangedFlag = false

        private fun requestPermissionNow(
            permission: PermissionApi.Request,
            callback: PermissionApi.Callback?,
            checkOnPageStart: Boolean = false
        ) {
            // Saved before asking, so onRequestPermissionsResult can find the callback by request
            // code.
            saveRequest(permission, callback)
            requestPermissions(permission.permissions, permission.requestCode)
        }

        @JvmOverloads
        fun requestPermissionChecked(permission: PermissionApi.Request, callback: PermissionApi.Callback?) {
            // Only a request for exactly one permission, that permission being CAMERA, takes the
            // camera path; any other request goes straight to the system.
            if (permission.permissions.size == 1) {
                if (permission.permissions.contains(Manifest.permission.CAMERA)) {
                    // 已授权时再确认相机没有被占用
                    if (hasPermission(requireContext(), Manifest.permission.CAMERA)) checkCameraAvailability(permission, callback)
                    else requestPermissionNow(permission, callback)
                    return
                }
            }

            requestPermissionNow(permission, callback)
        }

        // 尝试打开相机，判断相机是否被占用
        private fun checkCameraAvailability(permission: PermissionApi.Request, callback: PermissionApi.Callback?) {
            // Opening the camera and writing its parameters back throws if the camera cannot be
            // used, which is reported as denied even though the permission is granted. The camera
            // is released in every case, and a failure during release is swallowed.
            var camera: Camera? = null
            try {
                camera = Camera.open()
                val params = camera.parameters
                camera.parameters = params
                callback?.onGranted(permission)
            } catch (e: Exception) {
                callback?.onDenied(permission)
            } finally {
                runCatching {
                    camera?.release()
                }
            }
        }

        fun queueCheckOnStart(request: PermissionApi.Request, callback: PermissionApi.Callback?) {
            // Callbacks may be null; the request code keys both maps.
            permissionsToCheckOnStart.append(request.requestCode, request)
            callbacksToCheckOnStart.append(request.requestCode, callback)
        }

        private fun saveRequest(request: PermissionApi.Request, callback: PermissionApi.Callback?) {
            val requestCode = request.requestCode
            permissions.append(requestCode, request)
            callbacks.append(requestCode, callback)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Registered for the fragment's lifetime so foreground changes can set the flag read
            // in onStart; it is removed again in onDestroy.
            ForegroundStateManager.getInstance().addListener(this)
        }

        override fun onDestroy() {
            ForegroundStateManager.getInstance().removeListener(this)
            ApiLogger.getInstance().d(TAG, "onDestroy, unregisterForegroundStateChangeListener")
            super.onDestroy()
        }

        override fun onRequestPermissionsResult(requestCode: Int, permis: Array<out String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permis, grantResults)

            // Every result must be granted for the request to count as granted. With empty arrays
            // this returns before the stored request is removed.
            val permission = permis.getOrNull(0) ?: return
            grantResults.getOrNull(0) ?: return
            // Example: grantResults of GRANTED and DENIED gives DENIED, so the callback gets
            // onDenied for the whole request.
            val grantResult = if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                PackageManager.PERMISSION_GRANTED
            } else {
                PackageManager.PERMISSION_DENIED
            }

            var request = permissions.get(/* key = */ requestCode, /* valueIfKeyNotFound = */ null)
            val callback = callbacks.get(/* key = */ requestCode, /* valueIfKeyNotFound = */ null)

            request?.let {
                if (requestCode != it.requestCode) {
                    request = null
                }
            }
            request?.let {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    callback?.onGranted(it)

                    // A granted result also drops any queued onStart check with the same code, so
                    // that callback is not told twice.
                    permissionsToCheckOnStart.remove(requestCode)
                    callbacksToCheckOnStart.remove(requestCode)
                } else {
                    // The denied handler runs before the callback is told.
                    PermissionDeniedHandler.handle(it)
                    callback?.onDenied(it)
                }
            }

            // Stored entries are removed whether or not a request matched, so each request code is
            // answered at most once.
            permissions.remove(requestCode)
            callbacks.remove(requestCode)
        }

        override fun onForegroundStateChanged(state: Int) {
            if (state == 2) {
                _foregroundStateChangedFlag = true
            }
        }

        override fun onStart() {
            super.onStart()
            // With no foreground state change since the last run, a plain onStart leaves the queue
            // untouched.
            if (!_foregroundStateChangedFlag) {
                return
            }

            _foregroundStateChangedFlag = false
            var i = 0
            val size = permissionsToCheckOnStart.size()
            // Each queued request is rechecked against the activity, and all of its permissions
            // must be granted for onGranted. The size is read once before the loop, and both
            // queues are cleared afterwards.
            while (i < size) {
                val requestCode = permissionsToCheckOnStart.keyAt(i)
                val request = permissionsToCheckOnStart.valueAt(i)
                if (hasPermissions(requireActivity(), request.permissions)) {
                    callbacksToCheckOnStart.get(requestCode, null)?.onGranted(request)
                } else {
                    callbacksToCheckOnStart.get(requestCode, null)?.onDenied(request)
                }
                i++
            }

            permissionsToCheckOnStart.clear()
            callbacksToCheckOnStart.clear()
        }
    }
}
