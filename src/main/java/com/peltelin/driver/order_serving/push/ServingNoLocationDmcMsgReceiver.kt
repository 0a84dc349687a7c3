/*
 * Listens for push message type 991005, logs each one, and then records a tracking event with the
 * message's oid and order status. A message whose data is null is logged but produces no event.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ExceptionReporter
import app.push.MessageHandler
import pushmodel.DmcMessage

class ServingNoLocationDmcMsgReceiver : MessageHandler<ServingNoLocationMsg> {
    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991005)
    }

    override fun onReceived(dmcMsg: DmcMessage<ServingNoLocationMsg>) {
        ApiLogger.getInstance().log("ServingNoLocationDmcMsgReceiver -> ", "msgType = ${getTargetMsgTypes().contentToString()}, data = ${dmcMsg.data}")
        val msg = dmcMsg.data ?: return

        ExceptionReporter.getInstance().trackEvent("hh_tech_serving_no_location_push_resp_ck",
            mapOf("oid" to msg.oid, "order_status" to msg.orderStatus))
    }
}
