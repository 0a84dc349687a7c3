package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep

/**
 * 定位插件输出的位置
 */
@Keep
open class DLocation(
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var time: Long = 0L,
    var accuracy: Float = 0f,
    var provider: String? = null
)
