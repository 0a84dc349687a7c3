/*
 * Response model; data holds a nullable list of travel id strings.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 司机已发布的顺风车行程
 */
class SFCTravelResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var travelIds: List<String>? = null
    }
}
