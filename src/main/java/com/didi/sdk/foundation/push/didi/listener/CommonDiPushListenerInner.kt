package com.didi.sdk.foundation.push.didi.listener

import app.push.MessageChannel
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.dpush.AbsPushRcvDataListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 通用推送：把收到的 pushType 类型的原始消息（JSON 文本）转交给每个登记的消息通道
 */
open class CommonDiPushListenerInner(private val pushType: Int = DiPushType.COMMON) : AbsPushRcvDataListener() {

    private val channels = CopyOnWriteArraySet<MessageChannel>()

    fun addCallback(channel: MessageChannel) {
        channels.add(channel)
    }

    fun removeCallback(channel: MessageChannel) {
        channels.remove(channel)
    }

    override fun onReceive(msgType: Int, data: ByteArray?) {
        if (msgType != pushType) return
        val json = data?.toString(Charsets.UTF_8) ?: return
        for (channel in channels) {
            try {
                channel.send(json)
            } catch (e: Throwable) {
                ApiLogger.getInstance().error("CommonDiPushListener", "channel ${channel.type} failed", e)
            }
        }
    }
}
