package com.didi.sdk.business.core.orderselector.constants

/**
 * 选单请求的场景
 */
enum class RequestScene
