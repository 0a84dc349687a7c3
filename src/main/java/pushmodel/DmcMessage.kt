package pushmodel

/**
 * DMC 推送消息：消息码 msgType 与按处理器泛型解析出的消息体 data。
 */
class DmcMessage<T> @JvmOverloads constructor(
    var msgType: Int = 0,
    var data: T? = null
)
