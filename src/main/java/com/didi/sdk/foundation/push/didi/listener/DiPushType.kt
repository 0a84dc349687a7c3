package com.didi.sdk.foundation.push.didi.listener

/**
 * 各接收监听所服务的推送类型（SDK 在 onReceive(msgType, data) 中传入的 msgType），每个通道一个，互不相同。
 * MsgType 里只有 kMsgTypeAppPushMessageReq（PushMsg 二进制消息，由 MsgGateUpload 上报到达），不属于这些 JSON 通道。
 */
object DiPushType {
    const val COMMON = 1
    const val COMMON_HH = 2
    const val DMC = 3
    const val DMC_HH = 4
    const val MARKETING_HH = 5
}
