/*
 * Listens for app push messages, decodes each payload as a PushMsg with Wire, and reports its p_id
 * as arrived through a GET to the message-monitor endpoint. generateKey registers the listener
 * under the same message type that onReceive checks. The request parameters are merged with push
 * extras through PushFlavorConfig.addPushParams.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.squareup.wire.Wire
import provider.Provides

@Provides(PushReceiveListener::class)
class MsgGateUpload: PushReceiveListener<ByteArrayPushResponse>, PushKey {

    companion object{
        private const val STATE_MSG_ARRIVED = 3

        /**
         * Built lazily on first use and shared by all instances.
         */
        private val sWire by lazy {
            Wire()
        }
    }

    /**
     * The callback is null, so the reply and any failure are ignored; extras from addPushParams
     * replace p_id, state or token if their keys match.
     */
    private fun updateMsgState(pid: String) {
        NetRequestManager.getInstance().request(NetParam.Builder()
                .setRequestType(NetRequestType.GET)
                .setBaseUrl(NetRequestManager.formatUrl(SpiDepsApi.getServerBaseUrl()))
                .setPath("/server/msgmonitor/update")
                .addParams(PushFlavorConfig.addPushParams(mutableMapOf(
                        "p_id" to pid,
                        "state" to STATE_MSG_ARRIVED,
                        "token" to PushClient.getClient().option.token
                ))).build(), null)
    }

    override fun onReceive(response: ByteArrayPushResponse) {
        if (response.msgType == MsgType.kMsgTypeAppPushMessageReq.value) {
            // runCatching turns a parse failure into null, so a malformed payload is dropped and
            // nothing is reported.
            runCatching {
                sWire.parseFrom(response.originData, PushMsg::class.java)
            }.getOrNull()?.let {
                // A message without a p_id sends no update.
                it.p_id?.let { pid ->
                    updateMsgState(pid.toString())
                }
            }
        }
    }

    override fun generateKey(): Long {
        return PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
    }
}
