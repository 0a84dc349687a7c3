/*
 * Derives the app's state from whether a Context exists and whether AppState reports the
 * foreground.
 */
package com.didi.sdk.tools.utils.state

import android.content.Context
import com.didi.sdk.business.api.AppState

/**
 * 应用运行状态：没有应用 Context 时为异常状态；有页面处于前台时为就绪状态。
 */
object AppStateUtils {

    @JvmStatic
    fun isAbnormal(context: Context?): Boolean = context == null

    /**
     * Needs both a non-null Context and a foreground AppState.
     */
    @JvmStatic
    fun isReady(context: Context?): Boolean = context != null && AppState.get().isForeground
}
