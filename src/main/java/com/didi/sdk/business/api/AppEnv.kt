/*
 * Tells whether the running app is debuggable by testing FLAG_DEBUGGABLE on each read; with no
 * application Context it answers false.
 */
package com.didi.sdk.business.api

import android.content.pm.ApplicationInfo

/**
 * 运行环境：是否为可调试包
 */
class AppEnv private constructor() {
    val isDebuggable: Boolean
        get() {
            val context = ContextProvider.getInstance().appContext ?: return false
            return context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        }

    companion object {
        @JvmStatic
        val instance = AppEnv()
    }
}
