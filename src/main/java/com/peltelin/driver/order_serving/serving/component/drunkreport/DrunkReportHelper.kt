/*
 * Sends a report answer for an order and fetches report details for an order, turning each network
 * reply into one success or failure call on the caller's callback. The class cannot be
 * instantiated; its companion methods forward to DrunkReportBiz and adapt each NetRequestCallback
 * result. A reply counts as success only when it is non-null, its errno is 0 and its data is
 * present. Any other reply, and any network error, goes to the failure method.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

class DrunkReportHelper private constructor() {

    interface ReportCallback {
        fun onReportFailed()

        fun onReportSucceeded(info : DrunkReportResult.Data)
    }

    /**
     * Subclasses must still implement onReportFailed; an override of onReportSucceeded that skips
     * super drops the broadcast.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        /**
         * 举报成功后发送广播
         */
        override fun onReportSucceeded(info: DrunkReportResult.Data) {
            BroadcastUtil.send(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }

    interface RequestReportInfoCallback {
        fun onReportInfoFailed()

        fun onReportInfoSucceeded(info : DrunkReportInfo.Data)
    }

    companion object {

        /**
         * 6 * 1000L is 6000 milliseconds, typed as Long.
         */
        const val REPORT_LOADING_TIMEOUT = 6 * 1000L
        const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3
        const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed"

        @JvmStatic
        fun reportTripInfoPage(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            report(orderId,questionId,answerType,callback)
        }

        fun requestWhenWaitPassenger(orderId : String,callback: RequestReportInfoCallback) {
            DrunkReportBiz.requestReportInfo(orderId,object :NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(netRequest: String?, t: DrunkReportInfo?) {
                    // A reply with errno 0 but no data is also a failure, so onReportInfoSucceeded
                    // never receives null.
                    if (t == null || t.errno != 0 || t.data == null) {
                        callback.onReportInfoFailed()
                        return
                    }

                    callback.onReportInfoSucceeded(t.data!!)
                }

                override fun onReceiveError(
                    netRequest: String?,
                    baseNetResponse: BaseNetResponse?
                ) {
                    callback.onReportInfoFailed()
                }
            })
        }

        fun report(orderId: String?,
            questionId: String?,
            answerType: String?,
            callback: ReportCallback
        ) {

            // If any of the three values is empty, the callback fails at once and no request is
            // made.
            if (TextUtil.isEmpty(orderId) || TextUtil.isEmpty(questionId)
                || TextUtil.isEmpty(answerType)) {
                ApiLogger.getInstance().log("", "report cancel")
                callback.onReportFailed()
                return
            }

            DrunkReportBiz.report(orderId!!,questionId!!,answerType!!,object :NetRequestCallback<DrunkReportResult> {
                override fun onReceiveResponse(netRequest: String?, t: DrunkReportResult?) {
                    if (t == null || t.errno != 0 || t.data == null) {
                        callback.onReportFailed()
                        return
                    }

                    callback.onReportSucceeded(t.data!!)
                }

                override fun onReceiveError(
                    netRequest: String?,
                    baseNetResponse: BaseNetResponse?
                ) {
                    // Transport errors and rejected replies reach the same onReportFailed, so
                    // callers cannot tell them apart.
                    callback.onReportFailed()
                }
            })
        }
    }
}
