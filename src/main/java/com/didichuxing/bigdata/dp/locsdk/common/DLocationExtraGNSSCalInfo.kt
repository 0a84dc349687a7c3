package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep

/**
 * GNSS 校准结果附加信息。
 */
@Keep
class DLocationExtraGNSSCalInfo(
    var calStatus: Int = 0,
    var calInfo: String? = null
) : DLocationExtra
