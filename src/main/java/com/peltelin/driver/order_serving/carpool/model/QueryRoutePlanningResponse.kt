/*
 * Gson fills private fields for the data object and its route_list, which are read through
 * getters. Either level can be null when the JSON omits it, so both getData() and getRouteList()
 * need null checks.
 */
package com.peltelin.driver.order_serving.carpool.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 拼车行程路线规划响应
 */
class QueryRoutePlanningResponse : BaseNetResponse() {
    @SerializedName("data")
    private var data: Data? = null

    fun getData(): Data? = data

    class Data {
        @SerializedName("route_list")
        private var routeList: List<NRoutePlanData>? = null

        fun getRouteList(): List<NRoutePlanData>? = routeList
    }
}
