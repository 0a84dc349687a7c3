package com.peltelin.driver.order_serving.push

import com.google.gson.annotations.SerializedName

/**
 * 991005 推送：送驾中服务端收不到司机位置
 */
data class ServingNoLocationMsg(
    @SerializedName("oid") var oid: String? = null,
    @SerializedName("orderStatus") var orderStatus: Int? = null
)
