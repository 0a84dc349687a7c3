/*
 * Process-wide holder of one Context, readable from any thread.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context

/**
 * 定位 SDK 持有的 Application Context
 */
object DAppContextCache {
    @Volatile
    private var appContext: Context? = null

    fun setAppContext(context: Context?) {
        // Prefers the application context, and keeps the given one if that is null.
        appContext = context?.applicationContext ?: context
    }

    fun getAppContext(): Context? = appContext
}
