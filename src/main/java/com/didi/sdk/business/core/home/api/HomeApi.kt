/*
 * Process-wide singleton that only counts refresh requests. refresh bumps an atomic counter, and
 * readers compare counts to notice new requests.
 */
package com.didi.sdk.business.core.home.api

import java.util.concurrent.atomic.AtomicInteger

/**
 * 首页对外接口：refresh 请求首页重新拉取数据
 */
class HomeApi private constructor() {

    private val refreshRequests = AtomicInteger()

    fun refresh() {
        refreshRequests.incrementAndGet()
    }

    /**
     * 已请求的刷新次数，首页拉取数据后按此判断是否需要再拉
     */
    fun getRefreshRequests(): Int = refreshRequests.get()

    companion object {
        private val INSTANCE = HomeApi()

        @JvmStatic
        fun instance(): HomeApi = INSTANCE
    }
}
