/*
 * Turns a push connection state code into a foreground notification on the given service, plus an
 * online or offline broadcast. A provider resolved once supplies the notifications. Each show
 * method first checks the live connection state from DiPushCenter and hands off to the matching
 * method, so what is displayed follows the real connection rather than the code passed in. The
 * startForeground helper picks foreground service types from the granted permissions on Android 14
 * and later. One notification id, shared through the companion, ties every state to the same
 * notification.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.Manifest
import android.app.Notification
import android.app.Service
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ConfigManager
import com.didi.sdk.business.api.ExceptionReporter
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.foundation.tools.NotificationUtil
import tz.ServiceLoader as ProviderLoader

class PushConnStateNotification {
    
    /**
     * Resolved on first use: the first provider found by the loader wins, otherwise the default
     * implementation. It is cached for the life of this instance, so providers registered later
     * are not seen.
     */
    private val provider: PushNotificationProvider by lazy {
        ProviderLoader.load(PushNotificationProvider::class.java).findFirst()
            ?: DefaultPushNotificationProvider()
    }

    fun onStateChanged(state: Int, pushConnService: Service) {
        // -1: offline, 1: connected, anything else: connecting
        when (state) {
            -1 -> showDisconnected(pushConnService)
            // Codes 0 and, for example, 5 both end up in showConnecting, and that method may still
            // switch to the connected notification if the link is already up.
            0 -> showConnecting(pushConnService)
            1 -> showConnected(pushConnService)
            else -> showConnecting(pushConnService)
        }
    }

    private fun broadcastOnline() {
        BroadcastUtil.send("action_link_state_online")
    }

    private fun broadcastOffline() {
        BroadcastUtil.send("action_link_state_offline")
    }

    private fun showConnecting(service: Service) {
        // If the link is already up, the connecting report is stale. The early return keeps it
        // from also sending the offline broadcast below.
        if (DiPushCenter.isConnected()) {
            showConnected(service)
            return
        }
        
        // A null notification from the provider skips startForeground, but the broadcast below
        // still goes out.
        provider.getConnectingNotification()?.let {
            try {
                startForeground(service, it, "showConnectingNotification")
            } catch (e: Exception) {
                ExceptionReporter.getInstance().report("PushConnStateNotification", e)
                SpiDepsApi.error(TAG, "Failed to showConnectingNotification.${e.localizedMessage}")
            }
        }
        
        // Connecting counts as not online for listeners, so it sends the same broadcast as the
        // offline state.
        broadcastOffline()
    }

    private fun showConnected(service: Service) {
        // A connected report while DiPushCenter says otherwise is downgraded to connecting.
        if (!DiPushCenter.isConnected()) {
            showConnecting(service)
            return
        }
        
        provider.getConnectedNotification()?.let {
            try {
                startForeground(service, it, "showConnectedNotification")
            } catch (e: Exception) {
                ExceptionReporter.getInstance().report("PushConnStateNotification", e)
                SpiDepsApi.error(TAG, "Failed to showConnectedNotification.${e.localizedMessage}")
            }
        }
        
        broadcastOnline()
    }

    private fun showDisconnected(service: Service) {
        // An offline report that arrives after the link has come back is shown as connected
        // instead.
        if (DiPushCenter.isConnected()) {
            showConnected(service)
            return
        }
        
        provider.getOfflineNotification()?.let {
            try {
                startForeground(service, it, "showDisconnectedNotification")
            } catch (e: Exception) {
                ExceptionReporter.getInstance().report("PushConnStateNotification", e)
                SpiDepsApi.error(TAG, "Failed to showDisconnectedNotification.${e.localizedMessage}")
            }
        }
        
        broadcastOffline()
    }

    /**
     * Exceptions raised by startForeground are logged through ApiLogger and not rethrown.
     */
    private fun startForeground(service: Service, notification: Notification, tag: String) {
        SpiDepsApi.info(TAG, "$tag: startForeground")
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Android 14+ requires declaring the foreground service types in use
                var type = 0
                if (ContextCompat.checkSelfPermission(service.application, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    type = type or ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION or ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                } else {
                    type = type or ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                }

                if (ContextCompat.checkSelfPermission(service.application, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    type = type or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                }

                if (ContextCompat.checkSelfPermission(service.application, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    type = type or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
                }
                
                // The same NOTIFICATION_ID is used for every state, so each call replaces the
                // current foreground notification instead of adding another one.
                service.startForeground(NOTIFICATION_ID, notification, type)
            } else {
                service.startForeground(NOTIFICATION_ID, notification)
            }
        } catch (e: Exception) {
            ApiLogger.getInstance().error(TAG, "$tag: startForeground exception = $e")
        }
    }

    private fun isProcessPerfEnabled(): Boolean {
        return ConfigManager.getInstance().getSwitch("hhdriver_push_notification_process_perf", false).isOpen
    }

    companion object {
        private const val TAG = "PushNotification -> "
        /**
         * Taken from the Class object's identity hash. It stays fixed while the process lives, but
         * it may differ between runs.
         */
        private val NOTIFICATION_ID = PushConnStateNotification::class.java.hashCode()

        @JvmStatic
        fun getNotificationId(): Int {
            return NOTIFICATION_ID
        }

        @JvmStatic
        fun showNotificationNow() {
            // Passes the shared id, so NotificationUtil acts on the same id that the foreground
            // service uses.
            NotificationUtil.showNotification(getNotificationId())
        }
    }
}
