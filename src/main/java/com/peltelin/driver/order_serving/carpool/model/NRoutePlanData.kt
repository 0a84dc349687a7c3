/*
 * A Gson model of one carpool route point. Fields missing from the JSON keep their defaults of
 * null, 0 or 0.0, and oid is readable only through getOid.
 */
package com.peltelin.driver.order_serving.carpool.model

import com.google.gson.annotations.SerializedName

/**
 * 拼车行程中的一个途经点（上车或下车）
 */
class NRoutePlanData {
    @SerializedName("oid")
    private var oid: String? = null
    @SerializedName("type")
    var type: Int = 0
    @SerializedName("name")
    var name: String? = null
    @SerializedName("lat")
    var lat: Double = 0.0
    @SerializedName("lng")
    var lng: Double = 0.0

    fun getOid(): String? = oid
}
