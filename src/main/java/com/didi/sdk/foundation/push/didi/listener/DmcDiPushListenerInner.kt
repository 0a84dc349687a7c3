package com.didi.sdk.foundation.push.didi.listener

import app.push.MessageHandler
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.ParameterizedType
import java.util.concurrent.CopyOnWriteArraySet
import pushmodel.DmcMessage

/**
 * DMC 推送：只收 pushType 类型的推送，消息为 JSON {"type":..,"data":..}，按 type 交给关心该类型的处理器
 */
open class DmcDiPushListenerInner(private val pushType: Int = DiPushType.DMC) : AbsPushRcvDataListener() {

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
        if (msgType != pushType) return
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
                    (handler as MessageHandler<Any?>).onReceived(DmcMessage(type, parseData(handler, obj.get("data"))))
                } catch (e: Throwable) {
                    ApiLogger.getInstance().error("DmcDiPushListener", "handler failed for $type", e)
                }
            }
        }
    }

    /**
     * data 按处理器 MessageHandler<T> 声明的 T 解析（data 为字符串时先取其文本）；T 为 String 或取不到时交 JSON 文本
     */
    private fun parseData(handler: MessageHandler<*>, data: JsonElement?): Any? {
        if (data == null || data.isJsonNull) return null
        val type = handler.javaClass.genericInterfaces.filterIsInstance<ParameterizedType>()
            .firstOrNull { it.rawType == MessageHandler::class.java }?.actualTypeArguments?.get(0)
        if (type == null || type == String::class.java) return data.toString()
        return if (data.isJsonPrimitive) gson.fromJson<Any>(data.asString, type) else gson.fromJson<Any>(data, type)
    }
}
