package app.push

import uz.ApiMarker

/**
 * 外部消息接入通道
 */
@ApiMarker
interface MessageChannel {

    /**
     * 消息接入通道的type
     */
    val type: Int

    /**
     * 通道监听到的消息转交到这里
     * @param json 字符串类型的原始消息
     */
    @Throws(Throwable::class)
    fun send(json: String?)

}
