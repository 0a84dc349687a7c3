/*
 * Location record whose optional extras are stored in a map keyed by the extra's class name.
 */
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
) {
    /** 附加信息，按附加信息类的全名存放 */
    var dLocationExtraMap: MutableMap<String, DLocationExtra>? = null

    /** 取某类附加信息，没有时为 null */
    fun <T : DLocationExtra> getDLocationExtra(clazz: Class<T>): T? {
        val extra = dLocationExtraMap?.get(clazz.name)
        // isInstance rejects both a missing entry (null) and an entry of another type stored under
        // that name.
        return if (clazz.isInstance(extra)) clazz.cast(extra) else null
    }
}
