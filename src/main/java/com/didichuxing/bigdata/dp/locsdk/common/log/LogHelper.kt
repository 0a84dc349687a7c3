package com.didichuxing.bigdata.dp.locsdk.common.log

import android.util.Log

/**
 * 定位 SDK 日志：写入 logcat（tag "LocSDK"）。
 */
object LogHelper {
    private const val TAG = "LocSDK"

    @JvmStatic
    fun log(msg: String?) {
        Log.i(TAG, msg ?: "null")
    }
}
