/*
 * Receives marketing push payloads as JSON, deserializes each one into a HomeMsg with Gson, stamps
 * it with the current user id and hands it to MsgDispatcher.
 */
package app.push2

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.UserInfoManager
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import message.MsgDispatcher
import org.json.JSONObject

/**
 * 主页消息Push监听接收类。
 *
 */
class HomeMsgPushListener : HhMarketingMsgDiPushListener() {

    override fun onPushData(data: JSONObject?) {
        // A null payload, or one that fails parsing, is dropped without being dispatched.
        data?.toString()?.let { dataObj ->
            parseHomeMsg(dataObj)?.let { homeMsg ->
                MsgDispatcher.dispatch(homeMsg)
            }
        }
    }

    private fun parseHomeMsg(dataObj: String?): HomeMsg? {
        var homeMsg: HomeMsg? = null
        try {
            homeMsg = Gson().fromJson<HomeMsg>(dataObj, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            // Only JSON syntax errors are caught here; the error is logged and null is returned.
            ApiLogger.getInstance().error("HomeMsg", "Failed to parse data. ", e)
        }
        // Overwrites any uid parsed from the payload with the current user's uid.
        homeMsg?.apply {
            mUid = UserInfoManager.getInstance().getUid()
        }
        return homeMsg
    }
}
