/*
 * Asks once for the notification permission on API 33 and above, when the config switch is on and
 * the permission is not yet granted. A denial stores its time in persistent storage, and later
 * calls skip the request until 30 days have passed since then; a grant is only logged. Each call
 * runs the checks in order, reads the stored time, compares it with now and only then requests.
 */
package com.peltelin.driver.util

import android.os.Build
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.QuavaRaManager
import com.didi.sdk.business.api.PermissionApi
import com.didi.sdk.business.api.PermissionConfig
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.foundation.tools.PermissionUtil

object NotificationPermissionManager {

    const val TAG = "MainPermissionManager -> "

    private val permissionStorage = QuavaRaManager.getInstance().getStorage(
        "permission_storage_control"
    )

    @JvmStatic
    fun requestNotificationPermission() {
        // 系统版本<API 33 默认已授权，无需请求
        if (Build.VERSION.SDK_INT < 33) {
            return
        }
        // 配置开关关闭，则不进行权限弹窗请求
        if (!PermissionConfig.getInstance().isEnabled()) {
            return
        }
        //如果已授权，则不进行请求授权弹窗
        if (PermissionUtil.isNotificationEnabled()) {
            return
        }
        val currentTime = System.currentTimeMillis()
        val localNotificationTime = getNotificationTime()

        // 判断是否进行权限弹窗
        if (localNotificationTime <= 0 || (currentTime - localNotificationTime >= EXPIRED_DURATION_NOTIFICATION)) {

            PermissionService.getInstance().requestPermission(
                PermissionService.getInstance().getPermissions().notification(),
                object : PermissionApi.PermissionCallback() {
                    /**
                     * 权限授予
                     */
                    override fun onPermissionGranted(result: PermissionApi.PermissionResult?) {
                        ApiLogger.getInstance().info(TAG, "notification permission：onPermissionGranted")
                    }

                    /**
                     * 权限拒绝
                     */
                    override fun onPermissionDenied(result: PermissionApi.PermissionResult?) {
                        // 记录系统权限弹窗时间
                        setNotificationTime(System.currentTimeMillis())

                        ApiLogger.getInstance().info(TAG, "notification permission：onPermissionDenied")
                    }
                }
            )
        }
    }

    private fun setNotificationTime(time: Long) {
        permissionStorage.putLong(KEY_TIME_NOTIFICATION, time)
    }

    private fun getNotificationTime(): Long {
        // Returns 0 when nothing is stored, which lets the request proceed.
        return permissionStorage.getLong(KEY_TIME_NOTIFICATION, 0)
    }

    private const val KEY_TIME_NOTIFICATION = "notification_local_time"

    /**
     * This is 2,592,000,000 ms, above the Int range, so the 1000L keeps the product a Long.
     */
    private const val EXPIRED_DURATION_NOTIFICATION = 30 * 24 * 60 * 60 * 1000L
}
