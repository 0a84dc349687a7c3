package com.didi.sdk.foundation.tools

import androidx.annotation.DimenRes
import com.didi.sdk.tools.utils.ktx.getDimensionPx

/**
 * 尺寸资源对应的像素值。
 */
fun dimenPx(@DimenRes id: Int): Int = id.getDimensionPx()
