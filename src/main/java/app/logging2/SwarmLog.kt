/*
 * Passes Apollo log and error records on to OmegaEventReporter. reportLog copies a log's entries
 * into a map and tracks it as "apollo_log". reportError sends one event-to-message pair as
 * "apollo_error".
 */
package app.logging2

import com.didi.sdk.business.api.OmegaEventReporter
import com.didichuxing.apollo.sdk.log.ApolloErrorLog
import com.didichuxing.apollo.sdk.log.ApolloLog
import kotlin.jvm.JvmStatic

class SwarmLog {

    companion object {
        @JvmStatic
        fun reportLog(log: ApolloLog) {
            var params: HashMap<String, Any> = HashMap()
            val entries: Set<Map.Entry<String?, String?>>? = log.fiftytworlvfgrgx()
            if (entries != null && !entries.isEmpty()) {
                for (en in entries) {
                    val key = en.key
                    val value = en.value
                    // A null key or value in any entry throws NullPointerException here, so
                    // nothing is tracked for that log.
                    params.put(key!!, value!!)
                }
            }
            OmegaEventReporter.getInstance().trackEvent("apollo_log", "", params)
        }

        @JvmStatic
        fun reportError(log: ApolloErrorLog) {
            var event: String? = log.fiftytwojmdzepif()
            var msg: String? = log.fiftytworlvfgrgx()
            // When either part is null, the error is dropped silently and nothing is tracked.
            if (event != null && msg != null) {
                var params: HashMap<String, Any> = HashMap()
                params.put(event, msg)
                OmegaEventReporter.getInstance().trackEvent("apollo_error", "", params)
            }
        }
    }
}
