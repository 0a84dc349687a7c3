/*
 * Returns localized tip texts for camera, location, storage and microphone permission prompts by
 * reading Android string resources. Each accessor looks up its string every time it is called,
 * through one shared Resources object held in the companion. That object is read from
 * BusinessApi's application context on the first call to any accessor, so BusinessApi must already
 * return a usable context by then. Dialog, card and window variants are separate resources, so
 * each screen's wording can be changed on its own.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.BusinessApi

/**
 * The class has no state or members of its own. Callers use only the companion accessors and never
 * need an instance.
 */
class KFPermissionConstants {

    /**
     * The companion shares the single lazily created Resources object across all accessors, so the
     * context lookup in BusinessApi runs once.
     */
    companion object {
        @JvmStatic
        fun cameraDialogTitle(): String =
            res.getString(R.string.kf_camera_permission_tips_dialog_title)

        /**
         * getString throws Resources.NotFoundException if the referenced id has no value in the
         * build's resources. The accessor does not catch it, so the exception reaches the caller.
         */
        @JvmStatic
        fun cameraPermissionDialogContent(): String =
            res.getString(R.string.kf_camera_permission_tips_dialog_content)

        @JvmStatic
        fun cameraWindowContent(): String =
            res.getString(R.string.kf_camera_permission_tips_window_content)

        @JvmStatic
        fun locBackgroundDialogContent(): String =
            res.getString(R.string.kf_loc_background_permission_tips_dialog_content)

        @JvmStatic
        fun locBackgroundDialogTitle(): String =
            res.getString(R.string.kf_loc_background_permission_tips_dialog_title)

        @JvmStatic
        fun locBackgroundCardTitle(): String =
            res.getString(R.string.kf_loc_background_permission_tips_card_title)

        @JvmStatic
        fun locBackgroundCardContent(): String =
            res.getString(R.string.kf_loc_background_permission_tips_card_content)

        /**
         * The location-toggle texts come in three cases: location switched off, network-only mode
         * and GPS-only mode. The caller must pick the accessor that matches the device's current
         * mode, because none of them inspects the mode itself.
         */
        @JvmStatic
        fun locToggleDialogTitleOff(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_off)

        @JvmStatic
        fun locToggleDialogContentOff(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_off)

        @JvmStatic
        fun locToggleDialogTitleNetOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_net_only)

        @JvmStatic
        fun locToggleDialogContentNetOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_net_only)

        @JvmStatic
        fun locToggleDialogTitleGpsOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_title_for_mode_gps_only)

        @JvmStatic
        fun locToggleDialogContentGpsOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_dialog_content_for_mode_gps_only)

        /**
         * The card variants of the toggle texts mirror the dialog variants above, again with one
         * title and content pair per mode.
         */
        @JvmStatic
        fun locToggleCardTitleOff(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_off)

        @JvmStatic
        fun locToggleCardContentOff(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_off)

        @JvmStatic
        fun locToggleCardTitleNetOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_net_only)

        @JvmStatic
        fun locToggleCardContentNetOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_net_only)

        @JvmStatic
        fun locToggleCardTitleGpsOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_title_for_mode_gps_only)

        @JvmStatic
        fun locToggleCardContentGpsOnly(): String =
            res.getString(R.string.kf_loc_toggle_tips_card_content_for_mode_gps_only)

        @JvmStatic
        fun locWindowTitle(): String =
            res.getString(R.string.kf_loc_permission_tips_window_title)

        @JvmStatic
        fun locWindowContent(): String =
            res.getString(R.string.kf_loc_permission_tips_window_content)

        @JvmStatic
        fun cameraWindowTitle(): String =
            res.getString(R.string.kf_camera_permission_tips_window_title)

        @JvmStatic
        fun sdcardWindowTitle(): String =
            res.getString(R.string.kf_sdcard_permission_tips_window_title)

        @JvmStatic
        fun sdcardWindowContent(): String =
            res.getString(R.string.kf_sdcard_permission_tips_window_content)

        @JvmStatic
        fun sdcardDialogTitle(): String =
            res.getString(R.string.kf_sdcard_permission_tips_dialog_title)

        @JvmStatic
        fun sdcardDialogContent(): String =
            res.getString(R.string.kf_sdcard_permission_tips_dialog_content)

        @JvmStatic
        fun micWindowTitle(): String =
            res.getString(R.string.kf_mic_permission_tips_window_title)

        @JvmStatic
        fun micWindowContent(): String =
            res.getString(R.string.kf_mic_permission_tips_window_content)

        @JvmStatic
        fun micDialogTitle(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_title)

        /**
         * Each microphone dialog content accessor reads its own resource for a different trip
         * situation, while all of them share micDialogTitle. Adding a situation means adding a
         * resource and an accessor.
         */
        @JvmStatic
        fun micDialogContentTripCheck(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check)

        @JvmStatic
        fun micDialogContentStartOff(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_start_off)

        @JvmStatic
        fun micDialogContentAutoEndOff(): String =
            res.getString(R.string.kf_mic_permission_tips_dialog_content_for_auto_end_off)

        /**
         * The foreground-location card strings are separate resources from the background-location
         * card strings above. Callers choose between them according to which location permission
         * is being requested.
         */
        @JvmStatic
        fun locForegroundCardTitle(): String =
            res.getString(R.string.kf_loc_foreground_permission_tips_card_title)

        @JvmStatic
        fun locForegroundCardContent(): String =
            res.getString(R.string.kf_loc_foreground_permission_tips_card_content)

        // Resources of the application context, resolved on first use.
        private val res by lazy { BusinessApi.getInstance().getAppContext().resources }
    }
}
