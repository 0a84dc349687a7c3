/*
 * Single-method callback; Kotlin typing makes the DLocation argument non-null.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep

/**
 * 定位插件的位置回调
 */
@Keep
interface DLocationListener {
    fun onLocationChanged(location: DLocation)
}
