/*
 * A stateless wrapper for two calls on an order in service. Each call goes to the shared base URL,
 * asks for its callback on the main thread, and returns whatever handle NetRequestManager gives
 * back.
 */
package com.peltelin.driver.order_serving.serving.biz

import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse

/**
 * 服务中订单的业务请求
 */
class RequestHttpBiz {

    /**
     * 预约单到达：服务端判断是否需要拦截
     */
    fun applyArrived(oid: String?, callback: NetRequestCallback<ApplyArrivedResponse>): Any? {
        // Sends a POST whose only parameter is oid. A null oid is not checked here and is passed
        // to addParam as given.
        return NetRequestManager.getInstance().request(
            NetParam.Builder()
                .setBaseUrl(ApiConfig.getInstance().baseUrl)
                .setPath("dApplyArrived")
                .setRequestType(NetRequestType.POST)
                .setThreadType(ThreadType.MAIN)
                .addParam("oid", oid)
                .build(), callback
        )
    }

    /**
     * 拼车行程的路线规划
     */
    fun queryRoutePlanning(travelId: String, callback: NetRequestCallback<QueryRoutePlanningResponse?>): Any? {
        // Sends a GET whose only parameter is travel_id; the callback's type parameter allows a
        // null response.
        return NetRequestManager.getInstance().request(
            NetParam.Builder()
                .setBaseUrl(ApiConfig.getInstance().baseUrl)
                .setPath("dQueryRoutePlanning")
                .setRequestType(NetRequestType.GET)
                .setThreadType(ThreadType.MAIN)
                .addParam("travel_id", travelId)
                .build(), callback
        )
    }
}
