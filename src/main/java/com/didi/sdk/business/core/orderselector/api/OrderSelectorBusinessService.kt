/*
 * One shared instance, created eagerly in the companion, owns a single PageTracker; every
 * getPageTracker call returns that same object.
 */
package com.didi.sdk.business.core.orderselector.api

import com.didi.sdk.business.api.PageTracker

/**
 * 选单业务服务：页面名登记
 */
class OrderSelectorBusinessService private constructor() {
    private val pageTracker = PageTracker()

    fun getPageTracker(): PageTracker = pageTracker

    companion object {
        private val INSTANCE = OrderSelectorBusinessService()

        @JvmStatic
        fun getInstance(): OrderSelectorBusinessService = INSTANCE
    }
}
