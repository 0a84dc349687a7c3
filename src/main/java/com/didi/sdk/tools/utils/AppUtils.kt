/*
 * Tells whether this app's process is in the foreground by scanning ActivityManager's list of
 * running processes.
 */
package com.didi.sdk.tools.utils

import android.app.ActivityManager
import android.content.Context

/**
 * 应用状态工具
 */
class AppUtils {

    object Foreground {
        /**
         * 本应用的进程是否处于前台
         */
        @JvmStatic
        fun isAppOnForeground(context: Context): Boolean {
            // Returns false, rather than throwing, when the service is not an ActivityManager or
            // the list is null.
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
            val processes = am.runningAppProcesses ?: return false
            val packageName = context.packageName
            // A match needs both the package name as process name and foreground importance.
            return processes.any {
                it.processName == packageName &&
                    it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
        }
    }
}
