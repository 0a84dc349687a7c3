package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep

/**
 * VDR 定位附加信息：坡道（隧道）状态 0 出、1 入；低置信状态 0 高、1 低。
 */
@Keep
class DLocationExtraVDRInfo(
    var slopeStatus: Int = -1,
    var lowConfidenceStatus: Int = -1
) : DLocationExtra
