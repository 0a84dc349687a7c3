package com.didi.sdk.business.core.broadorder.model

import java.io.Serializable

/**
 * 播单：订单 id、推送 token 与拉单方式，随广播以 Serializable 传递
 */
class BroadOrder : Serializable {
    var mOid: String = ""
    var mPushToken: String? = null
    var mPullType: Int = 0

    fun getOrderId(): String = mOid

    fun getPushToken(): String? = mPushToken

    fun getPullType(): Int = mPullType
}
