/*
 * Acts as the single entry point for a push connection. It sends messages through TPushManager and
 * turns the 8-byte id buffer that each send fills into a message id. It registers receive
 * listeners with PushRecvDataManager, where a service-loaded PushHandler may substitute each one.
 * It starts, pauses and stops the connection as login state changes. init must run first, because
 * it builds the connection-state listener, subscribes to login changes and registers every
 * listener, and stopPush undoes those registrations. BinaryMsg traffic is stamped with the current
 * city and country whenever a non-negative city id is available.
 */
package com.didi.sdk.foundation.push.didi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire
import app.push.MessageChannel
import app.push.MessageHandler
import callback.PushStartListener
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import tz.ServiceLoader
import uz.ApiMarker

object DiPushCenter : LoginApi.LoginStateListener {

    /**
     * Assigned only in init, from the application context; it stays null before init, and the
     * null-checking register and unregister calls then skip it.
     */
    @SuppressLint("StaticFieldLeak")
    private var connectionListener: PushConnStateListener? = null
    private const val TAG = "PushCenter -> "

    /**
     * Created on first use; the two common listeners carry MessageChannel callbacks, and the two
     * dmc listeners carry MessageHandler callbacks.
     */
    private val commonPushListener by lazy { CommonDiPushListenerInner() }

    private val commonPushListenerHh by lazy { HhCommonDiPushListenerInner() }

    private val dmcPushListener by lazy { DmcDiPushListenerInner() }

    private val dmcPushListenerHh by lazy { HhDmcDiPushListenerInner() }

    /**
     * A copy-on-write set lets notifyOnStartListeners iterate while listeners are added or
     * removed, and adding the same listener twice keeps one entry.
     */
    private val onStartPushListeners =
        CopyOnWriteArraySet<PushStartListener>()

    /**
     * Loaded once when the object initializes; when it is null, addRcvListener registers each
     * listener as given.
     */
    private val PUSH_HANDLER: PushHandler? =
        ServiceLoader.load(PushHandler::class.java).get()

    /**
     * Maps each added listener to the listener actually registered with the manager.
     */
    private val resolvedListeners =
        ConcurrentHashMap<AbsPushRcvDataListener, AbsPushRcvDataListener>()

    /**
     * 使用BinaryMsg发送的消息会附带定位信息
     */
    @JvmStatic
    fun sendBinaryMsg(type: Int, msg: BinaryMsg): BigInteger {
        // sendData fills these 8 bytes. BigInteger with signum 1 reads the transformed bytes as an
        // unsigned magnitude, so a leading 0xFF byte still gives a positive id.
        val connection = ByteArray(8)
        // Only messages without a city, or with the default city, are stamped; a message with an
        // explicit city is sent unchanged.
        if (msg.city_id == null || msg.city_id == BinaryMsg.DEFAULT_CITY_ID) {
            //获取定位信息
            val cityId = SpiDepsApi.cityId()
            // A negative city id counts as unknown, so control falls through and the original
            // message is sent.
            if (cityId >= 0) {
                // The builder copies every field of msg and overrides the city fields; a city id
                // of 42 becomes city_id 42L and location_cityid "42".
                val binaryMsg = BinaryMsg.Builder(msg)
                    .city_id(cityId.toLong())
                    .location_country(SpiDepsApi.country())
                    .location_cityid(cityId.toString())
                    .build()
                TPushManager.getInstance().sendData(
                    type,
                    binaryMsg.toByteArray(),
                    connection
                )
                // The early return keeps the unstamped copy below from also being sent.
                return BigInteger(1, SpiDepsApi.transform(connection))
            }
        }
        TPushManager.getInstance().sendData(
            type,
            msg.toByteArray(),
            connection
        )
        return BigInteger(1, SpiDepsApi.transform(connection))
    }

    /**
     * Send message to Server.
     *
     * @param type type of message
     * @param msg a wire message
     *
     * @return Return the messageId(BigInteger) of a message.
     */
    @JvmStatic
    fun sendMsg(type: Int, msg: Message): BigInteger {
        // 单独对BinaryMsg做处理，自动附带定位信息
        if (msg is BinaryMsg) {
            // BinaryMsg instances are routed through sendBinaryMsg so they pick up location info;
            // every other message is sent as is.
            return sendBinaryMsg(type, msg)
        }
        val connection = ByteArray(8)
        TPushManager.getInstance()
            .sendData(type, msg.toByteArray(), connection)
        return BigInteger(1, SpiDepsApi.transform(connection))
    }

    @JvmStatic
    fun sendMsgByType(type: MsgType, msg: Message): BigInteger {
        return sendMsg(type.value, msg)
    }

    /**
     * Send raw bytes. If they parse as a BinaryMsg, location info is attached first.
     *
     * @param msgType type of message
     * @param bytes the marshalled message
     * @return the messageId(BigInteger) of the message
     */
    @JvmStatic
    fun sendRawMsg(msgType: Int, bytes: ByteArray?): BigInteger? {
        // Unlike sendBinaryMsg, stamping here happens whenever the city id is non-negative, even
        // if the parsed message already names a city.
        var msgToSend = bytes
        val cityId = SpiDepsApi.cityId()
        if (cityId >= 0) {
            var binaryMsg: BinaryMsg? = null
            // Bytes that fail to parse as BinaryMsg throw, and the exception is swallowed, so the
            // original bytes go out untouched.
            try {
                binaryMsg =
                    Wire().parseFrom(bytes, BinaryMsg::class.java)
            } catch (exception: Exception) {
                // do nothing
            }
            if (binaryMsg != null) {
                // Every field of the parsed message is kept; only the city and country fields are
                // overridden.
                val builder = BinaryMsg.Builder(binaryMsg)
                builder.city_id(cityId.toLong())
                    .location_country(SpiDepsApi.country())
                    .location_cityid(cityId.toString())
                msgToSend = builder.build()
                    .toByteArray()
            }
        }
        val connection = ByteArray(8)
        TPushManager.getInstance().sendData(
            msgType,
            msgToSend,
            connection
        )
        return BigInteger(1, SpiDepsApi.transform(connection))
    }

    /**
     * Lets a service-provided implementation return the listener that is actually registered in
     * place of the one passed to addRcvListener.
     */
    @ApiMarker
    interface PushHandler {
        fun resolveListener(listener: AbsPushRcvDataListener) : AbsPushRcvDataListener
        fun handleListener(listener: AbsPushRcvDataListener)
    }

    /**
     * Storing the application context keeps the long-lived listener from holding a shorter-lived
     * context; the log level depends on the debug flag.
     */
    fun init(context: Context) {
        val app = context.applicationContext
        connectionListener =
            PushConnStateListener(app)
        SpiDepsApi.addLoginListener(this)
        PushLog.setLevel(if (SpiDepsApi.isDebug()) 3 else 8)
        registerAllListeners()
    }

    /**
     * A login starts the push connection in online mode; a logout pauses the connection and then
     * stops it.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            startPushDefault()
        } else {
            pauseConnection()
            stopConnection()
        }
    }

    /**
     * Removing the login listener first keeps later login changes from restarting push; the
     * connection is only paused, not stopped.
     */
    fun stopPush() {
        SpiDepsApi.removeLoginListener(this)
        unregisterAllListeners()
        pauseConnection()
    }

    /**
     * The callback is added to both common listeners, so it receives events from either of them.
     */
    fun registerConnCallback(listener: MessageChannel?) {
        if (listener != null) {
            commonPushListener.addCallback(listener)
            commonPushListenerHh.addCallback(listener)
        }
    }

    /**
     * Returns Unit once the receiver is registered and null when the receiver is null.
     */
    fun registerOfflineReceiver(receiver: BroadcastReceiver?): Unit? {
        if (receiver != null) {
            BroadcastUtil.register(
                receiver,
                "action_link_state_offline"
            )
            return Unit
        }
        return null
    }

    fun registerOnlineReceiver(receiver: BroadcastReceiver?): Unit? {
        if (receiver != null) {
            BroadcastUtil.register(
                receiver,
                "action_link_state_online"
            )
            return Unit
        }
        return null
    }

    /**
     * Order of registration: the four built-in listeners, then service-loaded DiPushListener
     * providers that are also AbsPushRcvDataListener, then plain AbsPushRcvDataListener providers,
     * then the connection listener and the start listeners.
     */
    private fun registerAllListeners() {
        addRcvListener(commonPushListener)
        addRcvListener(commonPushListenerHh)
        addRcvListener(dmcPushListener)
        addRcvListener(dmcPushListenerHh)
        for (rcvData in ServiceLoader.load(DiPushListener::class.java)) {
            if (rcvData is AbsPushRcvDataListener) {
                ApiLogger.getInstance().log(TAG, "添加DiPush监听（静态注册）：${rcvData.javaClass.name}")
                addRcvListener(rcvData)
            }
        }
        for(rcv in ServiceLoader.load(AbsPushRcvDataListener::class.java)) {
            addRcvListener(rcv)
        }
        registerConnRspListener(connectionListener)
        for (startListener in ServiceLoader.load(PushStartListener::class.java)) {
            addOnStartListener(startListener)
        }
    }

    fun addListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            ApiLogger.getInstance().log(TAG, "添加DiPush监听（动态注册）：${listener.javaClass.name}")
        }
        addRcvListener(listener)
    }

    /**
     * The mapping is keyed by the listener the caller passed in, so removeRcvListener can find the
     * substituted object that the manager actually holds.
     */
    private fun addRcvListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            val manager = PushRecvDataManager.getInstance()
            val target = PUSH_HANDLER?.resolveListener(listener) ?: listener
            resolvedListeners[listener] = target
            manager.addListener(target)
        }
    }

    fun removeListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            ApiLogger.getInstance().log(TAG, "移除DiPush监听（动态注册）：${listener.javaClass.name}")
        }
        removeRcvListener(listener)
    }

    /**
     * Removes the mapped substitute; when there is no mapping, the listener itself is removed,
     * which matches registration without a PushHandler.
     */
    private fun removeRcvListener(listener: AbsPushRcvDataListener?) {
        if (listener != null) {
            PushRecvDataManager.getInstance()
                .removeListener(resolvedListeners.remove(listener) ?: listener)
        }
    }

    fun isConnected(): Boolean = TPushManager.getInstance().isConnected

    fun connect() {
        PushConnService.connect()
    }

    fun registerConnRspListener(listener: IConnectionRspListener?) {
        if (listener != null) {
            TPushManager.getInstance().addConnRspListener(listener)
        }
    }

    /**
     * Returns the Boolean from the set's add, which is false for a duplicate, or Unit when the
     * listener is null.
     */
    fun addOnStartListener(listener: PushStartListener?): Any {
        if (listener != null) {
            return onStartPushListeners.add(listener)
        }
        return Unit
    }

    fun pauseConnection() {
        PushConnService.pauseConnection()
    }

    fun resumeConnection() {
        PushConnService.resumeConnection()
    }

    fun unregisterConnRspListener(listener: IConnectionRspListener?) {
        if (listener != null) {
            TPushManager.getInstance().removeConnRspListener(listener)
        }
    }

    fun startPushDefault() {
        startPush(false)
    }

    /**
     * Does nothing while logged out or already connected. If starting with isOffline throws, the
     * start is retried once in online mode, and a failure of the retry is swallowed.
     */
    fun startPush(isOffline: Boolean) {
        // 登录判定
        if (!SpiDepsApi.isLogin()) {
            SpiDepsApi.logInfo(TAG, " startPush cancelled. (logout)")
            return
        }
        val connected = isConnected()
        SpiDepsApi.logInfo(TAG, " startPush. connected = $connected")
        if (!connected) {
            val result: Result<Any?> = runCatching {
                PushConnService.startConnection(isOffline)
            }
            if (result.isFailure) {
                runCatching {
                    PushConnService.startConnection(false)
                }
            }
        }
    }

    /**
     * Iterates a snapshot of the copy-on-write set, so listeners added during the loop are not
     * notified in this pass.
     */
    fun notifyOnStartListeners(isOffline: Boolean) {
        for (listener in onStartPushListeners) {
            listener.onOfflineChanged(isOffline)
        }
    }

    /**
     * Returns the Boolean from the set's remove, which is false if the listener was absent, or
     * Unit when the listener is null.
     */
    fun removeOnStartListener(listener: PushStartListener?): Any {
        if (listener != null) {
            return onStartPushListeners.remove(listener)
        }
        return Unit
    }

    fun unregisterConnCallback(listener: MessageChannel?) {
        if (listener != null) {
            commonPushListener.removeCallback(listener)
            commonPushListenerHh.removeCallback(listener)
        }
    }

    /**
     * Mirrors registerAllListeners in the same order, so each registration step has a matching
     * removal.
     */
    private fun unregisterAllListeners() {
        removeRcvListener(commonPushListener)
        removeRcvListener(commonPushListenerHh)
        removeRcvListener(dmcPushListener)
        removeRcvListener(dmcPushListenerHh)
        //关联了DiPushListener接口并继承了AbsPushRcvDataListener的类
        for (rcvData in ServiceLoader.load(DiPushListener::class.java)) {
            if (rcvData is AbsPushRcvDataListener) {
                ApiLogger.getInstance().log(TAG, "移除DiPush监听（静态注册）：${rcvData.javaClass.name}")
                removeRcvListener(rcvData)
            }
        }
        //仅继承AbsPushRcvDataListener的类
        for(rcv in ServiceLoader.load(AbsPushRcvDataListener::class.java)) {
            removeRcvListener(rcv)
        }
        unregisterConnRspListener(connectionListener)
        for (startListener in ServiceLoader.load(PushStartListener::class.java)) {
            removeOnStartListener(startListener)
        }
    }

    /**
     * The handler is added to both dmc listeners, so it receives data from either of them.
     */
    fun registerDataCallback(listener: MessageHandler<*>?) {
        if (listener != null) {
            dmcPushListener.addCallback(listener)
            dmcPushListenerHh.addCallback(listener)
        }
    }

    fun unregisterDataCallback(listener: MessageHandler<*>?) {
        if (listener != null) {
            dmcPushListener.removeCallback(listener)
            dmcPushListenerHh.removeCallback(listener)
        }
    }

    fun stopConnection() {
        PushConnService.stopConnection()
    }
}
