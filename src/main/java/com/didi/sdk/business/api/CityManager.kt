/*
 * Holds one process-wide city id, null until set, visible across threads.
 */
package com.didi.sdk.business.api

/**
 * 当前所在城市
 */
class CityManager private constructor() {
    @Volatile
    var cityId: String? = null

    companion object {
        @JvmStatic
        val instance = CityManager()
    }
}
