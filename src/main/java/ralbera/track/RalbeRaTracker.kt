/*
 * Sends exposure and click events for check items through Omega; a null id is sent as an empty
 * string, and clicks also carry the button text.
 */
package ralbera.track

import com.didichuxing.omega.sdk.Omega

/**
 * 状态检测列表埋点：曝光与点击，type 区分列表
 */
object RalbeRaTracker {

    const val EVENT_EXPOSE = "hh_state_detection_item_sw"
    const val EVENT_CLICK = "hh_state_detection_item_ck"

    @JvmStatic
    fun trackExpose(type: Int, id: String?) {
        Omega.trackEvent(EVENT_EXPOSE, mapOf("type" to type, "id" to (id ?: "")))
    }

    @JvmStatic
    fun trackClick(type: Int, id: String?, text: String) {
        Omega.trackEvent(EVENT_CLICK, mapOf("type" to type, "id" to (id ?: ""), "text" to text))
    }
}
