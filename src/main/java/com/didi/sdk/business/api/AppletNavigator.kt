/*
 * Hands a link to the system as a VIEW intent and reports whether it was started; a null or empty
 * link, no Context, or a RuntimeException such as no matching app all give false.
 */
package com.didi.sdk.business.api

import android.content.Intent
import android.net.Uri

/**
 * 小程序跳转：把小程序链接交给系统以 VIEW 意图打开
 */
class AppletNavigator private constructor() {

    fun open(url: String?): Boolean {
        val context = ContextProvider.getInstance().appContext
        if (context == null || url.isNullOrEmpty()) {
            return false
        }
        return try {
            // NEW_TASK is needed because the start comes from the application Context, not from a
            // page.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: RuntimeException) {
            false
        }
    }

    companion object {
        @JvmStatic
        val instance = AppletNavigator()
    }
}
