/*
 * Adds extras from the push callback's message listener to request parameter maps, and requests a
 * push ticket from the passport service after a push connection kick-off error, reporting the
 * result to a PushConnStateListener.Callback. addPushOnKickOffError resets the shared retryCount
 * before the first request; requestPushTicket then calls itself again when the server answers with
 * ERROR_INTERNAL and retries remain.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson
import kotlin.jvm.JvmStatic
import app.push.PushFacade

class PushFlavorConfig {
    companion object {

        /**
         * A value of 1 allows one repeat, so a kick-off error leads to at most two ticket
         * requests.
         */
        private const val MAX_RETRY = 1

        /**
         * Held in the companion object, so every caller shares it; only addPushOnKickOffError
         * resets it.
         */
        private var retryCount = 0

        private const val ERROR_INTERNAL = 50000

        @JvmStatic
        fun addPushParams(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
            // The map comes back unchanged when there is no listener or no extras; putAll
            // overwrites any keys the caller already set.
            var pushMessagesListener = PushFacade.getInstance().pushCallback?.messageListener
            var extras = pushMessagesListener?.extras
            if (extras != null && extras.isNotEmpty()) {
                map.putAll(extras)
            }
            return map
        }

        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            // Without this reset, a retry used by an earlier kick-off error would leave no retry
            // for this one.
            retryCount = 0
            requestPushTicket(callback)
        }

        // Requests a push ticket; a server-side ERROR_INTERNAL is retried up to MAX_RETRY times.
        private fun requestPushTicket(callback: PushConnStateListener.Callback?) {
            var pushCallback = PushFacade.getInstance().pushCallback
            // Reports -1 without sending a request when push is unavailable.
            if (pushCallback == null || !pushCallback.isAvailable) {
                callback?.onError(-1)
                return
            }
            NetRequestManager.getInstance().request(NetParam.Builder()
                    .setBaseUrl(NetRequestManager.formatUrl(SpiDepsApi.getPassportBaseUrl()))
                    .setPath("/passport/login/v5/pushTicket")
                    .addParam("q", Gson().toJson(mapOf(
                            "appid" to SpiDepsApi.getAppId(), "ticket" to SpiDepsApi.getTicket()
                    ))).build(), object : NetRequestCallback<BaseNetResponse> {
                override fun onReceiveResponse(id: String?, value: BaseNetResponse) {
                    // With a null callback the response is ignored, and no retry is made.
                    callback?.let {
                        when (value.errno) {
                            0 -> {
                                it.onSuccess()
                            }
                            // Example: the first reply has errno 50000 and retryCount 0 < 1, so
                            // the count becomes 1 and the request is sent again; a second 50000
                            // reply goes to onError(50000).
                            ERROR_INTERNAL -> {
                                if (retryCount < MAX_RETRY) {
                                    retryCount ++
                                    requestPushTicket(it)
                                } else {
                                    it.onError(value.errno)
                                }
                            }
                            else -> {
                                it.onError(value.errno)
                            }
                        }
                    }
                }

                // Transport failures report -1, the same code as an unavailable push callback, and
                // are not retried.
                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    callback?.onError(-1)
                }
            })
        }
    }
}
