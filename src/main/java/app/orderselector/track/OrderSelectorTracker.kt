/*
 * Reports order-selector tracking events through the shared ExceptionReporter instance. Each
 * method except the refresh click builds a fresh HashMap of parameters and sends it with a fixed
 * event name. The methods keep no state, so they can be called in any order. @JvmStatic lets Java
 * callers invoke them directly on OrderSelectorTracker.
 */
package app.orderselector.track

import com.didi.sdk.business.api.ExceptionReporter

/**
 * 选单大厅的埋点事件上报
 */
class OrderSelectorTracker {

    /**
     * 埋点事件定义
     */
    companion object Events {
        /**
         * 刷新按钮的点击事件
         */
        @JvmStatic
        fun trackRefreshClick() {
            ExceptionReporter.getInstance().trackEvent("hh_choose_order_refresh_ck")
        }

        /**
         * A null sessionId is stored as a null map value, not skipped; status is passed through
         * unchanged.
         */
        @JvmStatic
        fun trackPageSwitch(sessionId: String?, status: Int) {
            val paramsMap: MutableMap<String, Any?> = HashMap()
            paramsMap["session_id"] = sessionId
            paramsMap["status"] = status
            ExceptionReporter.getInstance().trackEvent("hh_choose_order_pg_sw", paramsMap)
        }

        @JvmStatic
        fun trackPageDetail(sessionId: String?) {
            val paramsMap: MutableMap<String, Any?> = HashMap()
            paramsMap["session_id"] = sessionId
            ExceptionReporter.getInstance().trackEvent("hh_choose_order_pg_sd", paramsMap)
        }

        /**
         * The fixed "page" value 选单大厅 tags the event with the hall page, as the card-switch and
         * sort-confirm events also do.
         */
        @JvmStatic
        fun trackSortIconClick(sessionId: String?) {
            val paramsMap: MutableMap<String, Any?> = HashMap()
            paramsMap["session_id"] = sessionId
            paramsMap["page"] = "选单大厅"
            ExceptionReporter.getInstance().trackEvent("hh_choose_order_sort_icon_ck", paramsMap)
        }

        /**
         * orderDispatchType is sent under the key "module", not under its own name.
         */
        @JvmStatic
        fun trackOrderCardSwitch(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            val paramsMap: MutableMap<String, Any?> = HashMap()
            paramsMap["session_id"] = sessionId
            paramsMap["order_id"] = orderId
            paramsMap["module"] = orderDispatchType
            paramsMap["page"] = "选单大厅"
            ExceptionReporter.getInstance().trackEvent("hh_choose_order_card_sw", paramsMap)
        }

        /**
         * Unlike trackOrderCardSwitch, this event carries no "page" parameter.
         */
        @JvmStatic
        fun trackOrderCardPick(sessionId: String?, orderId: String?, orderDispatchType: Int) {
            val paramsMap: MutableMap<String, Any?> = HashMap()
            paramsMap["session_id"] = sessionId
            paramsMap["order_id"] = orderId
            paramsMap["module"] = orderDispatchType
            ExceptionReporter.getInstance().trackEvent("hh_choose_order_card_pick_ck", paramsMap)
        }

        @JvmStatic
        fun trackSortConfirm(sessionId: String?, sortName: String?) {
            val paramsMap: MutableMap<String, Any?> = HashMap()
            paramsMap["session_id"] = sessionId
            paramsMap["sort_name"] = sortName
            paramsMap["page"] = "选单大厅"
            ExceptionReporter.getInstance().trackEvent("hh_choose_order_sort_confirm_ck", paramsMap)
        }

        /**
         * Compile-time constants are inlined at their use sites, and Java sees them as static
         * fields of OrderSelectorTracker.
         */
        const val ORDER_SELECTOR_PAGE = "order_selector"
        const val ORDER_SELECTOR_INSTANT_PAGE = "order_selector_instant_list"
        const val ORDER_SELECTOR_INSTANT_INTERCEPT_PAGE = "order_selector_instant_intercept"

    }

}
