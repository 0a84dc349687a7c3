package com.didi.sdk.business.core.broadorder.api

import com.didi.sdk.business.api.PageTracker

/**
 * 播单业务服务：页面名登记
 */
class BroadOrderBusinessService private constructor() {
    private val pageTracker = PageTracker()

    fun getPageTracker(): PageTracker = pageTracker

    companion object {
        private val INSTANCE = BroadOrderBusinessService()

        @JvmStatic
        fun getInstance(): BroadOrderBusinessService = INSTANCE
    }
}
