package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import org.json.JSONException
import org.json.JSONObject

/**
 * 营销消息推送监听：只收营销推送（MARKETING_HH），内容按 UTF-8 JSON 解析后交给 onPushData，空内容或解析失败时交 null。
 */
open class HhMarketingMsgDiPushListener : AbsPushRcvDataListener(), DiPushListener {

    override fun onReceive(msgType: Int, data: ByteArray?) {
        if (msgType == DiPushType.MARKETING_HH) onReceive(data)
    }

    override fun onReceive(data: ByteArray?) {
        val json = try {
            data?.let { JSONObject(String(it, Charsets.UTF_8)) }
        } catch (e: JSONException) {
            null
        }
        onPushData(json)
    }

    open fun onPushData(data: JSONObject?) {
    }
}
