/*
 * Reacts to content changes delivered on the main thread and, while the watermark is showing,
 * records a screenshot analytics event once per distinct changed path. The event carries the short
 * code from the current watermark response, the epoch time in seconds and the page id from the
 * configured lookup for the top activity. The configured rate then picks sampled or full tracking.
 */
package com.didiglobal.watermark.lifecycle

import android.app.Activity
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.didichuxing.omega.sdk.Omega
import com.didiglobal.watermark.utils.Logger
import com.didiglobal.watermark.view.WatermarkViewManager
import app.watermark.manager.WatermarkManager

class ScreenShotObserver : ContentObserver(Handler(Looper.getMainLooper())) {

    companion object {
        private const val TAG = "ScreenShotObserver"
        private const val EVENT_SCREEN_SHOT = "tech_watermark_takescreen_en"
        /**
         * Kept in the companion, so it is shared by every instance; a repeated change for the same
         * path is ignored, and the path is only recorded while the watermark is showing.
         */
        private var latestUrlPath :String? = null
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        Logger.debug(TAG, "onChanged: uri: " + uri)
        if (uri == null) {
            return
        }
        val path = uri.path ?: return
        if (WatermarkViewManager.isWatermarkShowing) {
            if (path == latestUrlPath) {
                return
            }
            latestUrlPath = path

            // 截屏事件埋点
            val shortCode: String = WatermarkViewManager.currentResponse()?.data?.shortCode ?: ""
            val timeSec = System.currentTimeMillis() / 1000
            val currentActivity: Activity? = TopActivityLifecycleManager.currentActivity()
            val pageId = currentActivity?.let {
                WatermarkManager.config?.pageId(currentActivity)
            }
            val event = Omega.newEvent(EVENT_SCREEN_SHOT)
            event.putAttr("short_code", shortCode)
            event.putAttr("operation_time", timeSec)
            event.putAttr("page_id", pageId ?: "")

            val sampling = WatermarkManager.config?.samplingRate
            // Only a rate strictly between 0 and 1 samples, e.g. 0.25; null, 0, 1 or 1.5 all track
            // every event.
            if (sampling != null && sampling > 0f && sampling < 1f) {
                Logger.debug(TAG, "trackEventSampled: sampling: $sampling event: $event")
                Omega.trackEventSampled(event, sampling)
            } else {
                Logger.debug(TAG, "trackEvent: $event")
                Omega.trackEvent(event)
            }
        }
    }


}
