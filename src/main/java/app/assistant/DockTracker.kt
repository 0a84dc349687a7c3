/*
 * Reports dock switch and dock check events through ExceptionReporter. Each event has a fixed name
 * and carries the page and the dock status fields.
 */
package app.assistant

import com.didi.sdk.business.api.ExceptionReporter

internal class DockTracker {
    companion object {
        @JvmStatic
        fun trackDockSwitch(page: String, dock_status: String, dock_status_sub: String) {
            // Passes all three arguments unchanged, as a map keyed by their parameter names.
            ExceptionReporter.getInstance()
                .report("hh_dri_dock_sw", mapOf("page" to page, "dock_status" to dock_status, "dock_status_sub" to dock_status_sub))
        }

        @JvmStatic
        fun trackDockCheck(page: String, dock_status: String, dock_status_sub: String) {
            ExceptionReporter.getInstance()
                .report("hh_dri_dock_ck", mapOf("page" to page, "dock_status" to dock_status, "dock_status_sub" to dock_status_sub))
        }
    }
}
