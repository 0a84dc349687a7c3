package stats

import com.didichuxing.omega.sdk.Omega

/**
 * 统计上报入口：tracker 默认把每组属性作为一个 Omega 事件上报。
 */
object StatsHolder {

    const val EVENT_ID = "tech_stats_track"

    interface Tracker {
        fun track(properties: Map<String, Any?>)
    }

    @JvmStatic
    var tracker: Tracker = object : Tracker {
        override fun track(properties: Map<String, Any?>) {
            val attrs = HashMap<String, Any>()
            for ((k, v) in properties) {
                if (v != null) attrs[k] = v
            }
            Omega.trackEvent(EVENT_ID, attrs)
        }
    }
}
