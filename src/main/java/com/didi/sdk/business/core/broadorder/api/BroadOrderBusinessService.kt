/*
 * Singleton that owns one PageTracker and a volatile serial flag, which starts off and is only
 * stored here for callers to read.
 */
package com.didi.sdk.business.core.broadorder.api

import com.didi.sdk.business.api.PageTracker

/**
 * 播单业务服务：页面名登记、串单开关
 */
class BroadOrderBusinessService private constructor() {
    /**
     * This tracker belongs to this service, so names registered through it are separate from any
     * other PageTracker.
     */
    private val pageTracker = PageTracker()

    fun getPageTracker(): PageTracker = pageTracker

    /** 串单开关：开启后串单只在登录时分发 */
    @Volatile
    private var serialEnabled = false

    fun isSerialEnabled(): Boolean = serialEnabled

    fun setSerialEnabled(enabled: Boolean) {
        serialEnabled = enabled
    }

    companion object {
        private val INSTANCE = BroadOrderBusinessService()

        @JvmStatic
        fun getInstance(): BroadOrderBusinessService = INSTANCE
    }
}
