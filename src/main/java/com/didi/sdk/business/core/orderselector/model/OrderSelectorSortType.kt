/*
 * toString returns name, so widgets that print items show the label.
 */
package com.didi.sdk.business.core.orderselector.model

/**
 * 订单列表的排序方式：类型值与展示名，滚轮中显示 name。
 */
class OrderSelectorSortType(val type: Int, val name: String) {
    override fun toString(): String = name
}
