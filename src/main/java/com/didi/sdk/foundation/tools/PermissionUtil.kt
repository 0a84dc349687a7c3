/*
 * Answers whether this app's notifications are enabled, asking NotificationManagerCompat with the
 * application instance as its Context.
 */
package com.didi.sdk.foundation.tools

import androidx.core.app.NotificationManagerCompat
import com.peltelin.driver.app.HHDriverApplication

/**
 * 权限状态查询
 */
object PermissionUtil {

    /**
     * 本应用的通知是否开启
     */
    @JvmStatic
    fun isNotificationEnabled(): Boolean {
        return NotificationManagerCompat.from(HHDriverApplication.getInstance()).areNotificationsEnabled()
    }
}
