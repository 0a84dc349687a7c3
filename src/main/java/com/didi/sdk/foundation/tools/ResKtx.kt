package com.didi.sdk.foundation.tools

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.didi.sdk.tools.utils.ktx.appContext

/**
 * 用应用 Context 加载布局（不挂到父布局）。
 */
fun inflateView(@LayoutRes id: Int): View = LayoutInflater.from(appContext).inflate(id, null, false)

/**
 * 字符串资源对应的文字。
 */
fun resString(@StringRes id: Int): String = appContext.getString(id)
