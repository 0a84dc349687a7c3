package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import uz.ApiMarker

/**
 * 推送连接各状态下的前台通知；可登记实现替换默认的 DefaultPushNotificationProvider
 */
@ApiMarker
interface PushNotificationProvider {
    fun getConnectingNotification(): Notification?
    fun getConnectedNotification(): Notification?
    fun getOfflineNotification(): Notification?
}
