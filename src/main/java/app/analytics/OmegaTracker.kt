package app.analytics

import com.didichuxing.omega.sdk.Omega

object OmegaTracker {
    /**
     * 上报 Omega 事件
     * @param eventId
     * @param mapTracks
     */
    fun trackEvent(eventId: String?, mapTracks: Map<String, Any>) {
        // Forwards both arguments unchanged; a null eventId isn't filtered here.
        Omega.trackEvent(eventId, mapTracks)
    }
}
