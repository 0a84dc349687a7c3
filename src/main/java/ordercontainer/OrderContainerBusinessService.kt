/*
 * Keeps one shared instance, created when the companion loads, whose getPageTracker returns the
 * same PageTracker every time.
 */
package ordercontainer

import com.didi.sdk.business.api.PageTracker

/**
 * 订单容器业务服务：页面名登记
 */
class OrderContainerBusinessService private constructor() {
    private val pageTracker = PageTracker()

    fun getPageTracker(): PageTracker = pageTracker

    companion object {
        private val INSTANCE = OrderContainerBusinessService()

        @JvmStatic
        fun getInstance(): OrderContainerBusinessService = INSTANCE
    }
}
