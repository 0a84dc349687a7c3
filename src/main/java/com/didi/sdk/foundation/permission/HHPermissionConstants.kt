/*
 * Supplies the localized titles and body texts shown when the app explains or asks for a
 * permission or a location setting: background and foreground location, calendar, notifications,
 * microphone, Bluetooth, storage, camera and the location mode toggle. Every getter reads one
 * string resource through a single Resources handle taken lazily from the business context
 * provider. Four getters also pass in the app name, which is looked up once and then reused. The
 * first call must come after the context provider can return an application context.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.ContextProvider as BusinessContext

/**
 * Holds no instance state; callers use only the companion getters.
 */
class HHPermissionConstants {
    companion object {

        /**
         * Resolved on the first getter call, not at class load. Kotlin's default lazy is
         * synchronized, so concurrent first calls share one Resources instance. If the provider
         * throws, the exception reaches that caller and the next call tries again.
         */
        private val res by lazy { BusinessContext.getInstance().appContext.resources }
        /**
         * Looked up only when one of the four formatted getters first runs, then fixed for the
         * life of the process, even if AppInfo would later return a different name.
         */
        private val appName: String by lazy { AppInfo.getInstance().getAppName() }

        @JvmStatic
        fun locBackgroundCardContent(): String {
            // Passing appName as a format argument fills the template's placeholder in the manner
            // of String.format. For example, a %1$s slot in the text receives the app name.
            return res.getString(R.string.hh_loc_background_permission_tips_card_content,
                appName)
        }

        @JvmStatic
        fun locBackgroundCardTitle(): String {
            // Takes no format argument, so it never triggers the appName lookup.
            return res.getString(R.string.hh_loc_background_permission_tips_card_title)
        }

        @JvmStatic
        fun locBackgroundDialogContent(): String {
            // The dialog text is a separate resource from the card text with the same app name
            // substitution, so the two wordings can differ.
            return res.getString(R.string.hh_loc_background_permission_tips_dialog_content,
                appName)
        }

        @JvmStatic
        fun locBackgroundDialogTitle(): String {
            return res.getString(R.string.hh_loc_background_permission_tips_dialog_title)
        }

        @JvmStatic
        fun calendarWindowContent(): String {
            return res.getString(R.string.hh_calendar_permission_tips_window_content)
        }

        @JvmStatic
        fun calendarWindowTitle(): String {
            return res.getString(R.string.hh_calendar_permission_tips_window_title)
        }

        @JvmStatic
        fun notificationWindowTitle(): String {
            return res.getString(R.string.hh_notification_permission_tips_window_title)
        }

        @JvmStatic
        fun notificationWindowContent(): String {
            // This is the only notification string that is formatted; the title above is used as
            // stored.
            return res.getString(R.string.hh_notification_permission_tips_window_content,
                appName)
        }

        @JvmStatic
        fun locForegroundCardTitle(): String {
            return res.getString(R.string.hh_loc_foreground_permission_tips_card_title)
        }

        @JvmStatic
        fun locForegroundCardContent(): String {
            // Unlike the background location content, this text is not formatted with the app
            // name.
            return res.getString(R.string.hh_loc_foreground_permission_tips_card_content)
        }

        @JvmStatic
        fun locPermissionTipsTitle(): String {
            return res.getString(R.string.hh_loc_permission_tips_window_title)
        }

        @JvmStatic
        fun locPermissionWindowContent(): String {
            return res.getString(R.string.hh_loc_permission_tips_window_content)
        }

        @JvmStatic
        fun micWindowTitle(): String {
            return res.getString(R.string.hh_mic_permission_tips_window_title)
        }

        @JvmStatic
        fun micWindowContent(): String {
            return res.getString(R.string.hh_mic_permission_tips_window_content)
        }

        @JvmStatic
        fun micDialogTitle(): String {
            return res.getString(R.string.hh_mic_permission_tips_dialog_title)
        }

        @JvmStatic
        fun micDialogContentAutoEndOff(): String {
            // The microphone dialog has three alternative body texts sharing one title; the caller
            // picks the one that fits its situation.
            return res.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)
        }

        @JvmStatic
        fun micDialogContentStartOff(): String {
            return res.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)
        }


        @JvmStatic
        fun micDialogContentTripCheck(): String {
            return res.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)
        }

        @JvmStatic
        fun bluetoothWindowTitle(): String {
            return res.getString(R.string.hh_bluetooth_permission_tips_window_title)
        }

        @JvmStatic
        fun bluetoothWindowContent(): String {
            return res.getString(R.string.hh_bluetooth_permission_tips_window_content)
        }

        @JvmStatic
        fun sdcardWindowTitle(): String {
            return res.getString(R.string.hh_sdcard_permission_tips_window_title)
        }

        @JvmStatic
        fun sdcardWindowContent(): String {
            // Of the four storage texts, only this window content is formatted with the app name.
            return res.getString(R.string.hh_sdcard_permission_tips_window_content,
                appName)
        }

        @JvmStatic
        fun sdcardDialogTitle(): String {
            return res.getString(R.string.hh_sdcard_permission_tips_dialog_title)
        }

        @JvmStatic
        fun sdcardDialogContent(): String {
            return res.getString(R.string.hh_sdcard_permission_tips_dialog_content)
        }

        @JvmStatic
        fun cameraWindowTitle(): String {
            return res.getString(R.string.hh_camera_permission_tips_window_title)
        }

        @JvmStatic
        fun cameraWindowContent(): String {
            return res.getString(R.string.hh_camera_permission_tips_window_content)
        }

        @JvmStatic
        fun cameraDialogTitle(): String {
            return res.getString(R.string.hh_camera_permission_tips_dialog_title)
        }

        @JvmStatic
        fun cameraDialogContent(): String {
            // Camera texts come as a window pair and a dialog pair, none of them formatted.
            return res.getString(R.string.hh_camera_permission_tips_dialog_content)
        }

        @JvmStatic
        fun locToggleCardContentGpsOnly(): String {
            // The location toggle texts come in three sets, GPS only, network only and off. Each
            // set has a card title and content plus a dialog title and content, and the caller
            // chooses the set matching the current mode.
            return res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_gps_only)
        }

        @JvmStatic
        fun locToggleCardTitleGpsOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_gps_only)
        }

        @JvmStatic
        fun locToggleDialogTitleGpsOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_gps_only)
        }

        @JvmStatic
        fun locToggleDialogContentGpsOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_gps_only)
        }

        @JvmStatic
        fun locToggleCardContentNetOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_content_for_mode_net_only)
        }

        @JvmStatic
        fun locToggleCardTitleNetOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_title_for_mode_net_only)
        }

        @JvmStatic
        fun locToggleDialogTitleNetOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_mode_net_only)
        }

        @JvmStatic
        fun locToggleDialogContentNetOnly(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_mode_net_only)
        }

        @JvmStatic
        fun locToggleCardContentOff(): String {
            // The off set follows the same four-string layout as the two mode sets above.
            return res.getString(R.string.hh_loc_toggle_tips_card_content_for_off)
        }

        @JvmStatic
        fun locToggleCardTitleOff(): String {
            return res.getString(R.string.hh_loc_toggle_tips_card_title_for_off)
        }

        @JvmStatic
        fun locToggleDialogTitleOff(): String {
            return res.getString(R.string.hh_loc_toggle_tips_dialog_title_for_off)
        }

        @JvmStatic
        fun locToggleDialogContentOff(): String {
            // A new text is added by the same pattern: a @JvmStatic getter calling res.getString,
            // with appName only if the resource expects it.
            return res.getString(R.string.hh_loc_toggle_tips_dialog_content_for_off)
        }
    }
}
