/*
 * Sends the tracking event hh_receive_msg_sw through ExceptionReporter for a received dispatch
 * message.
 */
package dispatch

import com.didi.sdk.business.api.ExceptionReporter
import com.didi.sdk.tools.utils.TextUtil

object DispatchReporter {
    /**
     * 上报收到派单消息的埋点
     */
    fun reportReceive(
        dispatchId: String?,
        dispatchStatus: Int?,
        isFilter: Int,
        currentDispatchId: String?,
        currentDispatchStatus: Int?
    ) {
        val map: MutableMap<String, Any?> = HashMap()
        map["dispatch_id"] = dispatchId
        map["dispatch_status"] = dispatchStatus
        map["is_filter"] = isFilter
        // dispatch_id and dispatch_status are put even when null, while the two current_* keys
        // appear only when set, so the map holds three to five entries.
        if (!TextUtil.isEmpty(currentDispatchId)) {
            map["current_dispatch_id"] = currentDispatchId
        }
        if (currentDispatchStatus != null) {
            map["current_dispatch_status"] = currentDispatchStatus.toInt()
        }
        ExceptionReporter.getInstance().report("hh_receive_msg_sw", map)
    }
}
