/*
 * Declares the callback that reports a found city id or a failed lookup.
 */
package com.didi.sdk.business.api

/**
 * 城市定位结果
 */
interface CityApi {
    interface CityCallback {
        fun onCityChanged(cityId: String)

        fun onCityFailed()
    }
}
