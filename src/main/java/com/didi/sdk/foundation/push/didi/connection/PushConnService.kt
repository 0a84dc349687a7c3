package com.didi.sdk.foundation.push.didi.connection

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.didi.sdk.business.api.AppHolder
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.tpush.contrl.TPushManager

/**
 * 推送长连接的前台服务：启动时建立连接，连接状态变化时更新前台通知
 */
class PushConnService : Service() {

    private val notification = PushConnStateNotification()

    override fun onCreate() {
        super.onCreate()
        current = this
        notification.onStateChanged(0, this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    override fun onDestroy() {
        if (current === this) {
            current = null
        }
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        @Volatile
        private var current: PushConnService? = null

        /** 运行中的服务按新状态（-1 离线、0 连接中、1 已连接）刷新通知 */
        @JvmStatic
        fun onStateChanged(state: Int) {
            current?.let { it.notification.onStateChanged(state, it) }
        }

        @JvmStatic
        fun connect() {
            TPushManager.getInstance().connect()
        }

        @JvmStatic
        fun startConnection(isOffline: Boolean) {
            val context = AppHolder.getInstance().appContext ?: return
            context.startService(Intent(context, PushConnService::class.java))
            TPushManager.getInstance().connect()
            DiPushCenter.notifyOnStartListeners(isOffline)
        }

        @JvmStatic
        fun pauseConnection() {
            TPushManager.getInstance().pause()
        }

        @JvmStatic
        fun resumeConnection() {
            TPushManager.getInstance().resume()
        }

        @JvmStatic
        fun stopConnection() {
            TPushManager.getInstance().disconnect()
            val context = AppHolder.getInstance().appContext ?: return
            context.stopService(Intent(context, PushConnService::class.java))
        }
    }
}
