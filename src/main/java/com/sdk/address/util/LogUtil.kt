/*
 * Forwards a tag and message to Android's log: log writes at info level and d at debug level.
 */
package com.sdk.address.util

import android.util.Log

/**
 * 地址模块日志
 */
object LogUtil {
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
