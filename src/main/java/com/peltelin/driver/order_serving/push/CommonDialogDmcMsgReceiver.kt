/*
 * Handles push messages of type 991008 that concern the order currently in the cache. A message is
 * dropped if it has no data, there is no current order, its oid does not match the order, or its
 * status is missing. Status 1 with a JSON payload is parsed with Gson into an InterceptModel and
 * passed to ArrivedInterceptUtil, but only when the order allows the arrived intercept to show.
 * Any other status does nothing.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil
import app.push.MessageHandler
import pushmodel.DmcMessage

class CommonDialogDmcMsgReceiver : MessageHandler<CommonDialogDmcResultMsg> {
    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991008)
    }

    override fun onReceived(dmcMsg: DmcMessage<CommonDialogDmcResultMsg>) {
        ApiLogger.getInstance().log("CommonDialogDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes().contentToString()}, data = ${dmcMsg.data}")
        val msg = dmcMsg.data ?: return
        val info = OrderCache.getInstance().getCurrentOrder() ?: return

        // Only handle messages addressed to the current order
        if (TextUtil.isEmpty(msg.oid) || !msg.oid.contains(info.mOrderId)) return
        val status = msg.status ?: return

        when (status) {
            1 -> handleAutoRefundBanner(info, msg.json ?: return)
        }
    }

    private fun handleAutoRefundBanner(info: NOrderInfo, json: String) {
        if (!info.canShowArrivedIntercept()) return

        val interceptModel = parseInterceptModel(json) ?: return
        ArrivedInterceptUtil.checkArrivedIntercept(interceptModel)
    }

    private fun parseInterceptModel(json: String?): InterceptModel? {
        if (TextUtil.isEmpty(json)) return null
        return try {
            Gson().fromJson(json, InterceptModel::class.java)
        } catch (_: Throwable) {
            null
        }
    }
}
