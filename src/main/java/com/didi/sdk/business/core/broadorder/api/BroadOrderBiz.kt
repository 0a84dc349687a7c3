/*
 * Builds the order-card request from order id, scene and push token against the mutable baseUrl.
 * It hands the request to NetRequestManager and returns the string that request gives back, with
 * the response delivered to callback.
 */
package com.didi.sdk.business.core.broadorder.api

import com.didi.sdk.business.core.broadorder.model.NOrderCardResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager

/**
 * 广播单接口
 */
object BroadOrderBiz {

    /** 接口地址 */
    @Volatile
    @JvmStatic
    var baseUrl: String = "http://127.0.0.1/"

    /**
     * 拉取订单卡片
     */
    @JvmStatic
    fun fetchOrderCard(oid: String, scene: Int, pushToken: String?, callback: NetRequestCallback<NOrderCardResponse>): String {
        // A null push token is sent as an empty string, so the push_token parameter is always
        // present.
        val param = NetParam.Builder()
            .setBaseUrl(baseUrl)
            .setPath("dOrderCard")
            .addParam("oid", oid)
            .addParam("scene", scene)
            .addParam("push_token", pushToken ?: "")
            .build()
        return NetRequestManager.getInstance().request(param, callback)
    }
}
