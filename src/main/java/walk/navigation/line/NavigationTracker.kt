/*
 * Sends one Omega event per call, picking the event id and an optional page_id from the entrance
 * scene string. The STATUS constants are the values callers pass as status.
 */
package walk.navigation.line

import com.didichuxing.omega.sdk.Omega

/**
 * 埋点
 */
object NavigationTracker {

    const val STATUS_LOCATION_FAILED = 1
    const val STATUS_OVER_DISTANCE_LIMIT = 2
    const val STATUS_REQUEST_FAILED = 3
    const val STATUS_RESULT_STRAIGHT_LINE = 4
    const val STATUS_RESULT_CURVE = 5
    const val STATUS_NO_RESULT = 6

    /**
     * 按入口场景上报步行导航事件，orderId 为空或空白时不上报该字段
     */
    fun trackNavigationEvent(orderId: String?, status: Int, entranceSence: String) {
        val hashMap: HashMap<String, Any> = HashMap()
        if (!orderId.isNullOrBlank()) {
            hashMap["orderId"] = orderId
        }
        hashMap["status"] = status
        // Scenes other than the four listed keep this default id and add no page_id; on_trip and
        // order_end change only the id.
        var trackId = "map_walk_navigation_sw"
        when (entranceSence) {
            "on_trip" -> trackId = "map_dropoff_walk_navigation_sw" //"on_trip" 行程中
            "wait_pick" -> {//接驾时 上车前
                hashMap["page_id"] = "pickwait"
            }
            "call_wait" -> {//打车前
                hashMap["page_id"] = "callwait"
            }
            "order_end" -> trackId = "map_finish_walk_navigation_sw" // 订单已结束
        }
        Omega.trackEvent(trackId, hashMap)
    }

}
