package com.didichuxing.bigdata.dp.locsdk.common.ext

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/** 经纬度或精度为 NaN */
fun DLocation.isNaNError(): Boolean = latitude.isNaN() || longitude.isNaN() || accuracy.isNaN()

/** 经纬度在有效范围内，且不是 (0,0) */
fun DLocation.isLocCorrect(): Boolean =
    latitude in -90.0..90.0 && longitude in -180.0..180.0 && !(latitude == 0.0 && longitude == 0.0)
