package message

import com.didi.sdk.business.core.msg.api.model.HomeMsg
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 首页消息分发：把收到的消息交给已注册的接收者。
 */
object MsgDispatcher {

    fun interface Receiver {
        fun onHomeMsg(msg: HomeMsg)
    }

    private val receivers = CopyOnWriteArrayList<Receiver>()

    @JvmStatic
    fun register(receiver: Receiver) {
        receivers.addIfAbsent(receiver)
    }

    @JvmStatic
    fun unregister(receiver: Receiver) {
        receivers.remove(receiver)
    }

    @JvmStatic
    fun dispatch(msg: HomeMsg) {
        for (receiver in receivers) {
            receiver.onHomeMsg(msg)
        }
    }
}
