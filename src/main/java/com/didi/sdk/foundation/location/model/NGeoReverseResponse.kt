/*
 * Response model with city id, name, country, district and address at top level, and a nested Data
 * with its own city id, name and source, all nullable.
 */
package com.didi.sdk.foundation.location.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 反向地理编码的返回：城市与地址，data 中的值优先
 */
class NGeoReverseResponse : BaseNetResponse() {
    var cityId: String? = null
    var cityName: String? = null
    var country: String? = null
    var district: String? = null
    var address: String? = null
    var data: Data? = null

    class Data {
        var cityId: String? = null
        var cityName: String? = null
        var source: String? = null
    }
}
