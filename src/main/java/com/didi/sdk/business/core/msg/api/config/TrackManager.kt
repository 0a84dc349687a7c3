/*
 * Forwards tracking events to a delegate that can be replaced; while trackDelegate is null, track
 * calls are dropped.
 */
package com.didi.sdk.business.core.msg.api.config

object TrackManager {
    var trackDelegate: TrackDelegate? = null

    fun track(name: String, params: MutableMap<String, Any?>?) {
        trackDelegate?.onTrack(name, params)
    }

    interface TrackDelegate {
        fun onTrack(name: String, params: MutableMap<String, Any?>?)
    }
}
