package com.didi.sdk.foundation.push.didi.listener

import app.push.MessageHandler
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.concurrent.CopyOnWriteArraySet
import pushmodel.DmcMessage

/**
 * DMC 推送：消息为 JSON {"type":..,"data":..}，按 type 交给关心该类型的处理器
 */
open class DmcDiPushListenerInner : AbsPushRcvDataListener() {

    private val handlers = CopyOnWriteArraySet<MessageHandler<*>>()
    private val gson = Gson()

    fun addCallback(handler: MessageHandler<*>) {
        handlers.add(handler)
    }

    fun removeCallback(handler: MessageHandler<*>) {
        handlers.remove(handler)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onReceive(msgType: Int, data: ByteArray?) {
        val json = data?.toString(Charsets.UTF_8) ?: return
        val obj = try {
            gson.fromJson(json, JsonObject::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        val type = obj.get("type")?.asInt ?: return
        for (handler in handlers) {
            if (handler.getTargetMsgTypes().contains(type)) {
                try {
                    (handler as MessageHandler<Any?>).onReceived(DmcMessage(type, obj.get("data")?.toString()))
                } catch (e: Throwable) {
                    ApiLogger.getInstance().error("DmcDiPushListener", "handler failed for $type", e)
                }
            }
        }
    }
}
