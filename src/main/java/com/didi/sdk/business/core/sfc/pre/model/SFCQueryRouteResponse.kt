/*
 * Response model whose model field holds the route dialog content, null when absent.
 */
package com.didi.sdk.business.core.sfc.pre.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 顺风车行程路线查询的返回：model 为路线弹窗内容
 */
class SFCQueryRouteResponse : BaseNetResponse() {
    val model: SFCRouteDialogModel? = null
}
