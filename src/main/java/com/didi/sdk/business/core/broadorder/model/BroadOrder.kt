/*
 * Gson-mapped broadcast order. Absent keys leave an empty id, a null token and zero codes, and the
 * class is Serializable so it can be passed as an extra.
 */
package com.didi.sdk.business.core.broadorder.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 播单：订单 id、推送 token 与拉单方式，随广播以 Serializable 传递
 */
class BroadOrder : Serializable {
    @SerializedName("oid")
    var mOid: String = ""

    @SerializedName("push_token")
    var mPushToken: String? = null

    @SerializedName("pull_type")
    var mPullType: Int = 0

    /** 1 表示串单（服务中再接的单） */
    @SerializedName("is_serial")
    var mIsSerial: Int = 0

    @SerializedName("end_off_scene")
    var mEndOffScene: Int = 0

    @SerializedName("intercept_page_info")
    var mInterceptPageInfo: InterceptPageInfo? = null

    fun getOrderId(): String = mOid

    fun getPushToken(): String? = mPushToken

    fun getPullType(): Int = mPullType

    /**
     * Only exactly 1 counts as serial; 0 or any other value does not.
     */
    fun isSerial(): Boolean = mIsSerial == 1
}
