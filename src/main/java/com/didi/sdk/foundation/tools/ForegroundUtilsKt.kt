/*
 * Moves the app's task to the front using ActivityManager.moveTaskToFront, with the task id taken
 * from AppTools.getTopActivity(). bringToFrontIfNeeded checks the foreground state first and moves
 * only when the app is in the background. bringTopActivityToFront does the same move with the app
 * context and logs through AppTools. Every failure ends in a log entry and never in an exception.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.tools.utils.AppUtils
import com.peltelin.driver.util.ServiceUtils

class ForegroundUtils {

    companion object {
        @JvmStatic
        fun bringToFrontIfNeeded() {
            val context = AppTools.getAppContext()
            // If the app is already in the foreground, no move is made.
            if (!AppUtils.Foreground.isAppOnForeground(context)) {
                bringActivityToFront(context)
            }
        }

        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val topActivity = AppTools.getTopActivity()
            // Without a top activity there is no task id to move, so the method logs and returns.
            if (topActivity == null) {
                ApiLogger.getInstance().log("bringActivityToFront fail")
                return
            }
            try {
                val am = ServiceUtils.getSystemService(
                        context.applicationContext, Context.ACTIVITY_SERVICE) as ActivityManager
                // MOVE_TASK_WITH_HOME places the home screen behind the task, so backing out of it
                // lands on home.
                am.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                ApiLogger.getInstance().logError("AppUtil", "failed to bringActivityToFront. ", e)
            }

        }

        @JvmStatic
        fun bringTopActivityToFront() {
            val topActivity = AppTools.getTopActivity()
            if (topActivity == null) {
                AppTools.logInfo("bringActivityToFront fail")
                return
            }
            try {
                val am = ServiceUtils.getSystemService(
                        AppTools.getAppContext(), Context.ACTIVITY_SERVICE) as ActivityManager
                am.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                AppTools.logInfo("AppUtil failed to bringActivityToFront. ", e)
            }

        }
    }
}
