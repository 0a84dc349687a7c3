/*
 * Supplies the notifications a push connection service shows while connecting, connected and
 * offline. Every getter follows the same path: it fetches the current push info through the push
 * facade's callback status, uses the matching text if that text is non-empty, and otherwise builds
 * the notification from a string resource. No state is kept, so each call reads the info afresh.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didi.sdk.tools.utils.TextUtil
import app.push.PushCallback
import app.push.PushFacade

/**
 * Default provider implementation.
 * Uses the configured texts when present, otherwise the bundled string resources.
 */
open class DefaultPushNotificationProvider : PushNotificationProvider {

    /**
     * A missing link anywhere in the chain from facade to callback, status and info makes this
     * return null.
     */
    private fun getPushInfo(): PushCallback.PushInfo? {
        return PushFacade.getInstance().pushCallback?.status?.info
    }

    override fun getConnectingNotification(): Notification? {
        val info = getPushInfo()
        // The text is read twice from the same info object, once for the emptiness check and once
        // to build the notification.
        return if (!TextUtil.isEmpty(info?.connectingText)) {
            NotificationUtil.buildNotification(info?.connectingText!!, false)
        } else {
            NotificationUtil.buildNotificationByRes(
                R.string.push_notification_connecting_content,
                false
            )
        }
    }

    override fun getConnectedNotification(): Notification? {
        val info = getPushInfo()
        return if (!TextUtil.isEmpty(info?.connectedText)) {
            NotificationUtil.buildNotification(info?.connectedText!!, false)
        } else {
            NotificationUtil.buildNotificationByRes(
                R.string.push_notification_connected_content,
                false
            )
        }
    }

    override fun getOfflineNotification(): Notification? {
        val info = getPushInfo()
        return if (!TextUtil.isEmpty(info?.offlineText)) {
            NotificationUtil.buildNotification(info?.offlineText!!, false)
        } else {
            NotificationUtil.buildNotificationByRes(
                R.string.push_notification_offline_content,
                false
            )
        }
    }
}
