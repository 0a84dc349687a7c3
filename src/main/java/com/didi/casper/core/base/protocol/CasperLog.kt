/*
 * Thin wrapper over android.util.Log under one tag; printError logs the message together with the
 * stack trace.
 */
package com.didi.casper.core.base.protocol

import android.util.Log

/**
 * Casper 日志。
 */
object CasperLog {
    private const val TAG = "Casper"

    @JvmStatic
    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun printError(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
