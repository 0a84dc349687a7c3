/*
 * A single, eagerly created instance owns one PageTracker, so every caller of getInstance shares
 * the same tracker.
 */
package confirmpickup

import com.didi.sdk.business.api.PageTracker

/**
 * 确认接驾业务服务：页面名登记
 */
class ConfirmPickupBusinessService private constructor() {
    private val pageTracker = PageTracker()

    fun getPageTracker(): PageTracker = pageTracker

    companion object {
        private val INSTANCE = ConfirmPickupBusinessService()

        @JvmStatic
        fun getInstance(): ConfirmPickupBusinessService = INSTANCE
    }
}
