/*
 * Supplies the text for permission prompts, taking each string from one of two constant sets,
 * HHPermissionConstants or KFPermissionConstants. The nested PermissionSelector decides on every
 * call: isHhPlatform asks BusinessApi for the current business info, and each branching getter
 * reads it again, so the choice is never cached. The companion object keeps one shared selector
 * and exposes @JvmStatic getters, so Java callers can use them as static methods. Each static
 * getter forwards to one selector getter, most often one with a different name. Callers need no
 * setup or call order beyond BusinessApi being reachable.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.BusinessApi

/**
 * 权限对外统一出口
 */
class PermissionStrings {

    /**
     * Has no fields of its own. Most getters return the same-named member from whichever constant
     * set isHhPlatform picks. Six getters ignore the flag and always read the HH set.
     */
    class PermissionSelector {

        // 业务类型为 1 时使用 KF 文案，其余情况使用 HH 文案
        val isHhPlatform: Boolean
            get() {
                // A null business info counts as HH, so only a non-null info with business type 1
                // returns false. For example, null gives true, type 2 gives true, and type 1 gives
                // false.
                val info = BusinessApi.getInstance().getBusinessInfo()
                return !(info != null && info.getBusinessType() == 1)
            }

        /**
         * The member read here is the location window content. The getter names and the constants
         * they read follow different naming, so trace which text a screen shows by the constant,
         * not by the getter name. This getter is reached from the static getPhotoDesc.
         */
        fun getCameraTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locPermissionWindowContent()
            else
                KFPermissionConstants.locWindowContent()
        }

        fun getCameraDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locForegroundCardTitle()
            else
                KFPermissionConstants.locForegroundCardTitle()
        }

        fun getContactsTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locToggleCardContentGpsOnly()
            else
                KFPermissionConstants.locToggleCardContentGpsOnly()
        }

        fun getContactsDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locToggleDialogContentGpsOnly()
            else
                KFPermissionConstants.locToggleDialogContentGpsOnly()
        }

        fun getLocationTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locBackgroundDialogContent()
            else
                KFPermissionConstants.locBackgroundDialogContent()
        }

        fun getLocationDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locBackgroundCardTitle()
            else
                KFPermissionConstants.locBackgroundCardTitle()
        }

        /**
         * Reads HH micWindowTitle even when the business type is 1. It is reached from the static
         * getAudioTitle.
         */
        fun getMicrophoneDesc(): String {
            return HHPermissionConstants.micWindowTitle()
        }

        fun getNotificationTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.sdcardWindowContent()
            else
                KFPermissionConstants.sdcardWindowContent()
        }

        fun getBackgroundLocationDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locBackgroundCardContent()
            else
                KFPermissionConstants.locBackgroundCardContent()
        }

        /**
         * Reads HH calendarWindowContent for every business type. It is reached from the static
         * getSensorDesc.
         */
        fun getPhoneDesc(): String {
            return HHPermissionConstants.calendarWindowContent()
        }

        fun getSmsTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.micDialogTitle()
            else
                KFPermissionConstants.micDialogTitle()
        }

        /**
         * Reads HH bluetoothWindowContent for every business type. It is reached from the static
         * getGroupTitle.
         */
        fun getSmsDesc(): String {
            return HHPermissionConstants.bluetoothWindowContent()
        }

        fun getLocationToggleTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locToggleDialogTitleNetOnly()
            else
                KFPermissionConstants.locToggleDialogTitleNetOnly()
        }

        /**
         * The two sets use different member names here: HH cameraDialogContent against KF
         * cameraPermissionDialogContent. The static getPhotoTitle returns this value.
         */
        fun getStorageDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.cameraDialogContent()
            else
                KFPermissionConstants.cameraPermissionDialogContent()
        }

        /**
         * HH reads notificationWindowTitle and KF reads micWindowTitle.
         */
        fun getSettingsTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.notificationWindowTitle()
            else
                KFPermissionConstants.micWindowTitle()
        }

        fun getSettingsDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.cameraWindowTitle()
            else
                KFPermissionConstants.cameraWindowTitle()
        }

        fun getLocationToggleTitleGps(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locToggleDialogTitleGpsOnly()
            else
                KFPermissionConstants.locToggleDialogTitleGpsOnly()
        }

        fun getCalendarDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locToggleDialogContentOff()
            else
                KFPermissionConstants.locToggleDialogContentOff()
        }

        fun getCameraDialogTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locToggleDialogContentNetOnly()
            else
                KFPermissionConstants.locToggleDialogContentNetOnly()
        }

        /**
         * Reads HH bluetoothWindowTitle for every business type. It is reached from the static
         * getSmsDesc.
         */
        fun getSensorDesc(): String {
            return HHPermissionConstants.bluetoothWindowTitle()
        }

        fun getAudioTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.micWindowContent()
            else
                KFPermissionConstants.micWindowContent()
        }

        fun getAudioDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.micDialogContentAutoEndOff()
            else
                KFPermissionConstants.micDialogContentAutoEndOff()
        }

        fun getMicrophoneDialogTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locToggleCardTitleGpsOnly()
            else
                KFPermissionConstants.locToggleCardTitleGpsOnly()
        }

        fun getBodyDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.cameraWindowContent()
            else
                KFPermissionConstants.cameraWindowContent()
        }

        /**
         * The branches read differently named members: HH locPermissionTipsTitle, KF
         * locWindowTitle. For example, with business type 1 the static getCameraTitle ends here
         * and returns KF locWindowTitle.
         */
        fun getMicrophoneDialogContent(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locPermissionTipsTitle()
            else
                KFPermissionConstants.locWindowTitle()
        }

        fun getWifiDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.sdcardDialogContent()
            else
                KFPermissionConstants.sdcardDialogContent()
        }

        fun getContactsDialogTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locToggleCardTitleNetOnly()
            else
                KFPermissionConstants.locToggleCardTitleNetOnly()
        }

        fun getMediaTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locToggleCardContentOff()
            else
                KFPermissionConstants.locToggleCardContentOff()
        }

        fun getMediaDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.micDialogContentTripCheck()
            else
                KFPermissionConstants.micDialogContentTripCheck()
        }

        fun getVideoDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.micDialogContentStartOff()
            else
                KFPermissionConstants.micDialogContentStartOff()
        }

        /**
         * The branches read unrelated members: HH calendarWindowTitle, KF
         * locBackgroundDialogTitle. The static getPhoneDesc returns this value.
         */
        fun getPhotoTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.calendarWindowTitle()
            else
                KFPermissionConstants.locBackgroundDialogTitle()
        }

        fun getPhotoDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locToggleDialogTitleOff()
            else
                KFPermissionConstants.locToggleDialogTitleOff()
        }

        fun getFileTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locToggleCardTitleOff()
            else
                KFPermissionConstants.locToggleCardTitleOff()
        }

        fun getFileDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.cameraDialogTitle()
            else
                KFPermissionConstants.cameraDialogTitle()
        }

        /**
         * Reads HH locBackgroundDialogTitle even for business type 1. The KF counterpart of that
         * member is reached only through getPhotoTitle. The static getLocationTitle returns this
         * value.
         */
        fun getGroupTitle(): String {
            return HHPermissionConstants.locBackgroundDialogTitle()
        }

        fun getGroupDesc(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locForegroundCardContent()
            else
                KFPermissionConstants.locForegroundCardContent()
        }

        fun getVoiceTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.sdcardDialogTitle()
            else
                KFPermissionConstants.sdcardDialogTitle()
        }

        /**
         * Reads HH notificationWindowContent for every business type. It is reached from the
         * static getMicrophoneDesc.
         */
        fun getVoiceDesc(): String {
            return HHPermissionConstants.notificationWindowContent()
        }

        fun getVideoTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.locToggleCardContentNetOnly()
            else
                KFPermissionConstants.locToggleCardContentNetOnly()
        }

        fun getStorageTitle(): String {
            return if (isHhPlatform)
                HHPermissionConstants.sdcardWindowTitle()
            else
                KFPermissionConstants.sdcardWindowTitle()
        }
    }

    companion object {

        /**
         * Created once, when the companion object is initialised. It holds no state, so callers
         * share nothing through it, and each getter still re-reads the business info.
         */
        private val selector = PermissionSelector()

        @JvmStatic
        fun getCameraTitle(): String {
            return selector.getMicrophoneDialogContent()
        }

        @JvmStatic
        fun getCameraDesc(): String {
            return selector.getContactsTitle()
        }

        @JvmStatic
        fun getContactsTitle(): String {
            return selector.getMicrophoneDialogTitle()
        }

        @JvmStatic
        fun getContactsDesc(): String {
            return selector.getLocationToggleTitleGps()
        }

        /**
         * Forwards to selector.getGroupTitle, so the result is HH locBackgroundDialogTitle on both
         * platforms.
         */
        @JvmStatic
        fun getLocationTitle(): String {
            return selector.getGroupTitle()
        }

        @JvmStatic
        fun getLocationDesc(): String {
            return selector.getLocationTitle()
        }

        /**
         * Forwards to selector.getVoiceDesc, so the result is always HH notificationWindowContent.
         */
        @JvmStatic
        fun getMicrophoneDesc(): String {
            return selector.getVoiceDesc()
        }

        @JvmStatic
        fun getNotificationTitle(): String {
            return selector.getStorageTitle()
        }

        /**
         * The Alt-suffixed getters forward to the selector getter with the unsuffixed name. The
         * unsuffixed static getLocationDesc instead forwards to selector.getLocationTitle, so the
         * two return different constants.
         */
        @JvmStatic
        fun getLocationDescAlt(): String {
            return selector.getLocationDesc()
        }

        @JvmStatic
        fun getPhoneDesc(): String {
            return selector.getPhotoTitle()
        }

        @JvmStatic
        fun getSmsTitle(): String {
            return selector.getAudioTitle()
        }

        /**
         * Forwards to selector.getSensorDesc, so the result is always HH bluetoothWindowTitle.
         */
        @JvmStatic
        fun getSmsDesc(): String {
            return selector.getSensorDesc()
        }

        @JvmStatic
        fun getMediaTitleAlt(): String {
            return selector.getMediaTitle()
        }

        @JvmStatic
        fun getStorageDesc(): String {
            return selector.getFileDesc()
        }

        /**
         * Forwards to selector.getBackgroundLocationDesc, so the result is
         * locBackgroundCardContent from whichever set applies.
         */
        @JvmStatic
        fun getSettingsTitle(): String {
            return selector.getBackgroundLocationDesc()
        }

        @JvmStatic
        fun getSettingsDesc(): String {
            return selector.getGroupDesc()
        }

        @JvmStatic
        fun getVideoTitleAlt(): String {
            return selector.getVideoTitle()
        }

        @JvmStatic
        fun getCalendarDesc(): String {
            return selector.getPhotoDesc()
        }

        /**
         * One of two static getters, with getCameraDialogTitle, whose name matches the selector
         * getter it calls.
         */
        @JvmStatic
        fun getLocationToggleTitle(): String {
            return selector.getLocationToggleTitle()
        }

        /**
         * Forwards to selector.getPhoneDesc, so the result is always HH calendarWindowContent.
         */
        @JvmStatic
        fun getSensorDesc(): String {
            return selector.getPhoneDesc()
        }

        /**
         * Forwards to selector.getMicrophoneDesc, so the result is always HH micWindowTitle.
         */
        @JvmStatic
        fun getAudioTitle(): String {
            return selector.getMicrophoneDesc()
        }

        @JvmStatic
        fun getAudioDesc(): String {
            return selector.getVideoDesc()
        }

        @JvmStatic
        fun getContactsDescAlt(): String {
            return selector.getContactsDesc()
        }

        @JvmStatic
        fun getBodyDesc(): String {
            return selector.getSettingsDesc()
        }

        @JvmStatic
        fun getAudioDescAlt(): String {
            return selector.getAudioDesc()
        }

        @JvmStatic
        fun getWifiDesc(): String {
            return selector.getVoiceTitle()
        }

        @JvmStatic
        fun getCameraDialogTitle(): String {
            return selector.getCameraDialogTitle()
        }

        /**
         * No selector getter carries this name. It takes selector.getSettingsTitle, so HH gives
         * notificationWindowTitle and KF gives micWindowTitle.
         */
        @JvmStatic
        fun getBluetoothDesc(): String {
            return selector.getSettingsTitle()
        }

        @JvmStatic
        fun getMediaTitle(): String {
            return selector.getFileTitle()
        }

        @JvmStatic
        fun getMediaDesc(): String {
            return selector.getSmsTitle()
        }

        @JvmStatic
        fun getVideoDesc(): String {
            return selector.getMediaDesc()
        }

        /**
         * Returns HH cameraDialogContent or KF cameraPermissionDialogContent, the one pair whose
         * member names differ between the camera constants.
         */
        @JvmStatic
        fun getPhotoTitle(): String {
            return selector.getStorageDesc()
        }

        @JvmStatic
        fun getPhotoDesc(): String {
            return selector.getCameraTitle()
        }

        @JvmStatic
        fun getFileTitle(): String {
            return selector.getCalendarDesc()
        }

        @JvmStatic
        fun getFileDesc(): String {
            return selector.getBodyDesc()
        }

        /**
         * Forwards to selector.getSmsDesc, so the result is always HH bluetoothWindowContent.
         */
        @JvmStatic
        fun getGroupTitle(): String {
            return selector.getSmsDesc()
        }

        @JvmStatic
        fun getGroupDesc(): String {
            return selector.getCameraDesc()
        }

        @JvmStatic
        fun getVoiceTitle(): String {
            // Forwards to selector.getNotificationTitle, so the result is sdcardWindowContent from
            // whichever set applies.
            return selector.getNotificationTitle()
        }

        @JvmStatic
        fun getVoiceDesc(): String {
            return selector.getWifiDesc()
        }

        @JvmStatic
        fun getVideoTitle(): String {
            return selector.getContactsDialogTitle()
        }

        /**
         * Evaluated afresh on each call. A change in BusinessApi's business info shows up here and
         * in every branching getter at once.
         */
        @JvmStatic
        fun isHhPlatform(): Boolean {
            return selector.isHhPlatform
        }
    }
}
