package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 顺风车行程详情/邀请详情接口的返回
 */
class SFCTravelDetailResponse : BaseNetResponse()
