package app.push

import uz.ApiMarker
import pushmodel.DmcMessage

/**
 * 消息处理器
 */
@ApiMarker
interface MessageHandler<T> {

    /**
     * 返回目标消息码
     */
    fun getTargetMsgTypes(): IntArray

    /**
     * 接收到指定消息类型的消息时的回调
     * @param dmcMessage 消息体
     */
    @Throws(Throwable::class)
    fun onReceived(dmcMessage: DmcMessage<T>)
}
