/*
 * One lazily created instance, with lazy's default locking, sets the global current city id and
 * keeps the last saved location.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.LocationManager

/**
 * 保存反解出的城市：更新当前城市 id，并记下国家、城市名、区县、地址与来源
 */
class CityIdUtil private constructor() {

    @Volatile
    var lastLocation: List<String?> = emptyList()
        private set

    fun saveLocation(country: String?, cityId: String, cityName: String?, district: String?, address: String?, source: String?) {
        LocationManager.getInstance().cityId = cityId
        // Order is country, city id, city name, district, address, source; a whole new list
        // replaces the old, so a reader sees one complete save.
        lastLocation = listOf(country, cityId, cityName, district, address, source)
    }

    companion object {
        private val INSTANCE by lazy { CityIdUtil() }

        @JvmStatic
        fun getInstance(): CityIdUtil = INSTANCE
    }
}
