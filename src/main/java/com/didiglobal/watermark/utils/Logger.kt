/*
 * Thin wrappers over android.util.Log that prefix every tag. debug and d both log at debug level,
 * and info logs at info level.
 */
package com.didiglobal.watermark.utils

import android.util.Log

/**
 * 水印模块日志：写入 logcat，tag 前加 "Watermark-"
 */
object Logger {
    private const val PREFIX = "Watermark-"

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(PREFIX + tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        debug(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(PREFIX + tag, msg)
    }
}
