package com.didi.sdk.foundation.push.didi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.push.MessageChannel
import app.push.MessageHandler
import app.push.PushApi
import app.push.PushCallback
import app.push.PushStateListener
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.peltelin.driver.app.HHDriverApplication
import com.squareup.wire.Message
import java.math.BigInteger

/**
 * PushApi 的实现：由 PushFacade 经 META-INF/services 加载，各调用交给 DiPushCenter。
 * 用户、初始化由登录状态与 Application 里的 DiPushCenter.init 负责，这里不再处理。
 */
class DiPushApi : PushApi {

    @Volatile
    private var pushCallback: PushCallback? = null

    override fun setPushCallback(callback: PushCallback) {
        pushCallback = callback
    }

    override fun getPushCallback(): PushCallback? = pushCallback

    override fun connect() = DiPushCenter.connect()

    override fun disconnect() = DiPushCenter.stopConnection()

    override fun addConnectionListener(listener: IConnectionRspListener?) = DiPushCenter.registerConnRspListener(listener)

    override fun removeConnectionListener(listener: IConnectionRspListener?) = DiPushCenter.unregisterConnRspListener(listener)

    override fun setUserId(userId: String?) {
    }

    override fun addDataListener(listener: AbsPushRcvDataListener?) = DiPushCenter.addListener(listener)

    override fun removeDataListener(listener: AbsPushRcvDataListener?) = DiPushCenter.removeListener(listener)

    override fun sendBinaryMsg(type: Int, msg: BinaryMsg): BigInteger = DiPushCenter.sendBinaryMsg(type, msg)

    override fun sendMessage(type: Int, message: Message): BigInteger = DiPushCenter.sendMsg(type, message)

    override fun sendTypedMessage(type: MsgType, message: Message): BigInteger = DiPushCenter.sendMsgByType(type, message)

    override fun sendBytes(type: Int, data: ByteArray?): BigInteger? = DiPushCenter.sendRawMsg(type, data)

    override fun addStateListener(listener: PushStateListener?) {
    }

    override fun removeStateListener(listener: PushStateListener?) {
    }

    override fun init() {
    }

    override fun isConnected(): Boolean = DiPushCenter.isConnected()

    override fun isRunning(): Boolean = DiPushCenter.isConnected()

    override fun isActive(): Boolean = DiPushCenter.isConnected()

    override fun addMessageListener(handler: MessageHandler<*>?) = DiPushCenter.registerDataCallback(handler)

    override fun removeMessageListener(handler: MessageHandler<*>?) = DiPushCenter.unregisterDataCallback(handler)

    override fun addPushMessageHandler(channel: MessageChannel?) = DiPushCenter.registerConnCallback(channel)

    override fun removePushMessageHandler(channel: MessageChannel?) = DiPushCenter.unregisterConnCallback(channel)

    override fun reset() {
        DiPushCenter.stopConnection()
    }

    override fun getPushToken(context: Context?, key: String?): String? = PushClient.getClient().option.token

    override fun registerReceiver(receiver: BroadcastReceiver?) {
        DiPushCenter.registerOnlineReceiver(receiver)
        DiPushCenter.registerOfflineReceiver(receiver)
    }

    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        // 未注册过的接收器 unregister 会抛 IllegalArgumentException
        receiver?.let { runCatching { HHDriverApplication.getInstance()?.unregisterReceiver(it) } }
    }

    override fun setDebugMode(debug: Boolean) = PushLog.setLevel(if (debug) 3 else 8)

    override fun setLogEnabled(enabled: Boolean) = PushLog.setLevel(if (enabled) 3 else 8)

    override fun pause() = DiPushCenter.pauseConnection()

    override fun resume() = DiPushCenter.resumeConnection()

    override fun handleIntent(intent: Intent?) {
    }

    override fun clearCache() {
    }

    override fun release() = DiPushCenter.stopPush()

    override fun startPush() = DiPushCenter.startPushDefault()

    override fun stopPush() = DiPushCenter.stopPush()
}
