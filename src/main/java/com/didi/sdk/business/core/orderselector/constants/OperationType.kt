package com.didi.sdk.business.core.orderselector.constants

/**
 * 选单请求的操作类型
 */
enum class OperationType
