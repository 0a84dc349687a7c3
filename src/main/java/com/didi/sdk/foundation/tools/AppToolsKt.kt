/*
 * Gives Java and Kotlin callers one static entry point to app-wide data and services. Each method
 * has no state of its own. It forwards to one singleton's getInstance() and returns that result
 * unchanged: AppInfo for name, package, version and debug flag; AppHolder for the Application,
 * context and current activity; LauncherConfig for the top activity and launcher page classes;
 * plus ApiLogger, ServiceManager, LoadingService and ListenerRegistry.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppHolder
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.LauncherConfig
import com.didi.sdk.business.api.ListenerProvider
import com.didi.sdk.business.api.ListenerRegistry
import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.api.ServiceManager
import com.didi.sdk.business.api.ServiceProvider

class AppTools {

    companion object {
        @JvmStatic
        fun getAppName(): String {
            return AppInfo.getInstance().appName
        }

        @JvmStatic
        fun getApplication(): Application {
            return AppHolder.getInstance().app
        }

        @JvmStatic
        fun getAppContext(): Context {
            return AppHolder.getInstance().appContext
        }

        @JvmStatic
        fun getPackageName(): String {
            return AppInfo.getInstance().packageName
        }

        @JvmStatic
        fun getVersionCode(): Int {
            return AppInfo.getInstance().versionCode
        }

        @JvmStatic
        fun isDebuggable(): Boolean {
            return AppInfo.getInstance().isDebuggable
        }

        @JvmStatic
        fun getTopActivity(): FragmentActivity? {
            return LauncherConfig.getInstance().getTopActivity()
        }

        @JvmStatic
        fun getLauncherPageClass(): Class<out Activity> {
            return LauncherConfig.getInstance().getLauncherPageClz()
        }

        @JvmStatic
        fun getInnerLauncherPageClass(): Class<out Activity> {
            return LauncherConfig.getInstance().getInnerLauncherPageClz()
        }

        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            ApiLogger.getInstance().error(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logInfo(msg: String?, throwable: Throwable? = null) {
            // Returning the info() result returns Unit, so this behaves like logError.
            return ApiLogger.getInstance().info(msg, throwable)
        }

        @JvmStatic
        fun getService(name: String): ServiceProvider.Service? {
            return ServiceManager.getInstance().getService(name)
        }

        @JvmStatic
        fun getCurrentActivity(): FragmentActivity? {
            return AppHolder.getInstance().currentActivity
        }

        @JvmStatic
        fun createDialog(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment? {
            return LoadingService.getInstance().createDialog(context, dialogInfo)
        }

        @JvmStatic
        fun registerListener(listener: ListenerProvider.Listener) {
            ListenerRegistry.getInstance().addListener(listener)
        }
    }
}
