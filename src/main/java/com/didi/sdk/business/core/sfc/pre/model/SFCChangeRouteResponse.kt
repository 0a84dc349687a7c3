package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 顺风车切换路线规划接口的返回
 */
class SFCChangeRouteResponse : BaseNetResponse()
