/*
 * Response model extending BaseNetResponse, with a top-level end-off scene and intercept page next
 * to the nested order, each mapped by SerializedName.
 */
package com.didi.sdk.business.core.broadorder.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 拉取广播订单的返回；收车场景与拦截页缺省时取自订单
 */
class BroadOrderPullResponse : BaseNetResponse() {
    @SerializedName("end_off_scene")
    var mEndOffScene: Int = 0

    @SerializedName("intercept_page_info")
    var mInterceptPageInfo: InterceptPageInfo? = null

    @SerializedName("order")
    var mBroadOrder: BroadOrder? = null
}
