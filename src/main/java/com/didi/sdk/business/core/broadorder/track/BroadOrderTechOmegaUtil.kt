/*
 * Reports the accept event to Omega with the order id, sending an empty string when the id is
 * null.
 */
package com.didi.sdk.business.core.broadorder.track

import com.didichuxing.omega.sdk.Omega

/**
 * 广播单技术埋点
 */
object BroadOrderTechOmegaUtil {

    const val EVENT_ACCEPT = "tech_hh_broad_order_accept"

    @JvmStatic
    fun reportAccept(oid: String?) {
        Omega.trackEvent(EVENT_ACCEPT, mapOf("oid" to (oid ?: "")))
    }
}
