/*
 * Response model: data holds a list of orders, each with an id, and hasMore, which defaults to 0.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 顺风车可匹配订单列表（分页）
 */
class SFCOrderResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var orders: List<Order>? = null
        var hasMore: Int = 0
    }

    class Order {
        var oid: String? = null
    }
}
