package com.peltelin.driver.order_serving.push

import com.google.gson.annotations.SerializedName

/**
 * 991008 推送：通用弹窗消息，json 为到达拦截模型
 */
data class CommonDialogDmcResultMsg(
    @SerializedName("oid") var oid: String = "",
    @SerializedName("status") var status: Int? = null,
    @SerializedName("json") var json: String? = null
)
