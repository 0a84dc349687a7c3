/*
 * Two calls for the drunk report flow: requestReportInfo fetches a question, and report submits an
 * answer for a question_id, such as the one in DrunkReportInfo.Data. Both use the shared base URL,
 * ask for their callback on the main thread, and return the handle from NetRequestManager.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * 醉酒举报请求
 */
object DrunkReportBiz {

    /**
     * A GET keyed only by oid; the response is parsed into DrunkReportInfo, whose data may be
     * null.
     */
    fun requestReportInfo(orderId: String, callback: NetRequestCallback<DrunkReportInfo>): Any? {
        return NetRequestManager.getInstance().request(
            NetParam.Builder()
                .setBaseUrl(ApiConfig.getInstance().baseUrl)
                .setPath("dGetDrunkReportInfo")
                .setRequestType(NetRequestType.GET)
                .setThreadType(ThreadType.MAIN)
                .addParam("oid", orderId)
                .build(), callback
        )
    }

    /**
     * A POST with oid, question_id and answer_type, each passed as given; the parsed
     * DrunkReportResult may carry toast text in its data.
     */
    fun report(orderId: String, questionId: String, answerType: String, callback: NetRequestCallback<DrunkReportResult>): Any? {
        return NetRequestManager.getInstance().request(
            NetParam.Builder()
                .setBaseUrl(ApiConfig.getInstance().baseUrl)
                .setPath("dDrunkReport")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("oid", orderId)
                .addParam("question_id", questionId)
                .addParam("answer_type", answerType)
                .build(), callback
        )
    }
}
