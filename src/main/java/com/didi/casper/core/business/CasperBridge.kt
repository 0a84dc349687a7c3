/*
 * Event fan-out: sendEvent calls every registered receiver in registration order on the caller's
 * thread; a receiver added twice is called once, and this class has no way to remove one.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 原生与卡片之间的事件通道：sendEvent 把事件交给已注册的卡片事件接收者。
 */
class CasperBridge {

    fun interface EventReceiver {
        fun onEvent(model: CACasperCardModel, eventName: String, extras: Map<String, Any?>)
    }

    /**
     * Copy-on-write, so a receiver may register during sendEvent without breaking the loop.
     */
    private val receivers = CopyOnWriteArrayList<EventReceiver>()

    fun addReceiver(receiver: EventReceiver) {
        receivers.addIfAbsent(receiver)
    }

    fun sendEvent(model: CACasperCardModel, eventName: String, extras: Map<String, Any?>) {
        for (receiver in receivers) {
            receiver.onEvent(model, eventName, extras)
        }
    }
}
