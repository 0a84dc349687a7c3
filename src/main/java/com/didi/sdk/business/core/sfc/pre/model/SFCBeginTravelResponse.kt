package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 顺风车开始行程接口的返回
 */
class SFCBeginTravelResponse : BaseNetResponse()
