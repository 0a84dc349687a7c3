/*
 * Supplies the upgrade module's UpgradeConfig by reading values on demand from shared app
 * singletons for app info, activity tracking, the fragment stack, account, location and locale.
 * Nothing is cached, so each call reflects the singletons' state at that moment. The notification
 * texts are read from resources through getContext. A missing location or business id falls back
 * to 0.0 or 0.
 */
package upgrade

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AccountInfo
import com.didi.sdk.business.api.ActivityHelper
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.FragmentStack
import com.didi.sdk.business.api.LocaleManager
import com.didi.sdk.business.api.LocationHelper
import com.didi.sdk.business.upgrade.api.R

/**
 * Open, so a subclass can override single values, such as getExtraConfig, and keep the rest.
 */
open class SimpleUpgradeConfigAdapter : UpgradeConfig {
    companion object {
        const val API_HOST = "https://apm.service.example"
    }

    override fun isDebuggable(): Boolean {
        return AppInfo.getInstance().isDebuggable
    }

    // Prefers the top activity and falls back to the application context.
    override fun getContext(): Context {
        // The !! makes this throw when neither a top activity nor an app context is set, so
        // ActivityHelper must be set up before this is called.
        return (ActivityHelper.getInstance().topActivity ?: ActivityHelper.getInstance().appContext)!!
    }

    override fun getNotifyTicker(): String {
        return context.resources.getString(R.string.hh_upgrade_notify_ticker)
    }

    override fun getNotifyTitle(): String {
        val title = context.resources.getString(R.string.hh_upgrade_notify_title)

        // The title resource is a format string, and its placeholder receives the version name.
        return String.format(title, AppInfo.getInstance().versionName)
    }

    override fun getNotifyText(): String {
        return context.resources.getString(R.string.hh_upgrade_notify_text)
    }

    override fun getApiHost(): String {
        return API_HOST
    }

    /**
     * Null means no extra settings.
     */
    override fun getExtraConfig(): ExtraConfig? {
        return null
    }

    override fun getTopActivity(): Activity? {
        return ActivityHelper.getInstance().topActivity
    }

    override fun getTopFragmentActivity(): FragmentActivity? {
        return FragmentStack.getInstance().topFragmentActivity
    }

    override fun getVersionCode(): Int {
        return AppInfo.getInstance().versionCode
    }

    override fun getChannelId(): String? {
        return AppInfo.getInstance().channelId
    }

    // A missing or non-numeric business id yields 0.
    override fun getBusinessId(): Int {
        return try {
            // A value of "42" gives 42, while "4x" makes toInt throw, and the catch turns that
            // into 0.
            AccountInfo.getInstance().businessId?.toInt() ?: 0
        } catch (e: Throwable) {
            0
        }
    }

    override fun getLatitude(): Double {
        // With no known location, this and getLongitude both return 0.0.
        return LocationHelper.getInstance().location?.latitude ?: 0.0
    }

    override fun getLongitude(): Double {
        return LocationHelper.getInstance().location?.longitude ?: 0.0
    }

    override fun getUserId(): String? {
        return AccountInfo.getInstance().userId
    }

    override fun getPhone(): String? {
        return AccountInfo.getInstance().phone
    }

    override fun getTicket(): String? {
        return AccountInfo.getInstance().ticket
    }

    override fun getLanguage(): String? {
        return LocaleManager.getInstance().language
    }

    override fun getCityId(): String? {
        return LocationHelper.getInstance().cityId
    }
}
