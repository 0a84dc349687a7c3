/*
 * Reports a problem to Omega under one fixed event name, with optional extra parameters.
 */
package com.didi.sdk.tools.utils

import android.content.Context
import com.didichuxing.omega.sdk.Omega

/**
 * 工具：问题上报
 */
object ToolUtils {

    const val EVENT_REPORT = "hh_tool_report"

    /**
     * 上报一次问题，params 为附加参数（可为 null）；没有 Context 时不上报
     */
    @JvmStatic
    fun report(context: Context?, params: Map<String, Any>?) {
        if (context == null) {
            return
        }
        // A null params map is sent as an empty map.
        Omega.trackEvent(EVENT_REPORT, params ?: emptyMap<String, Any>())
    }
}
