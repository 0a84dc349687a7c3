/*
 * Forwards event ids, with optional parameters, directly to Omega.trackEvent through one shared
 * instance.
 */
package com.didi.sdk.business.api

import com.didichuxing.omega.sdk.Omega

/**
 * 埋点事件出口：交给 Omega 上报
 */
class EventHub private constructor() {

    fun track(eventId: String) {
        Omega.trackEvent(eventId)
    }

    fun track(eventId: String, params: Map<String, Any?>) {
        Omega.trackEvent(eventId, params)
    }

    companion object {
        private val INSTANCE = EventHub()

        /**
         * Lets Java callers write EventHub.getInstance() rather than going through Companion.
         */
        @JvmStatic
        fun getInstance(): EventHub = INSTANCE
    }
}
