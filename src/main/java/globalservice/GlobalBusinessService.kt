/*
 * Process-wide singleton, created when the class loads, holding one PageTracker that every
 * getInstance caller shares.
 */
package globalservice

import com.didi.sdk.business.api.PageTracker

/**
 * 全局业务服务：页面名登记
 */
class GlobalBusinessService private constructor() {
    private val pageTracker = PageTracker()

    fun getPageTracker(): PageTracker = pageTracker

    companion object {
        private val INSTANCE = GlobalBusinessService()

        @JvmStatic
        fun getInstance(): GlobalBusinessService = INSTANCE
    }
}
