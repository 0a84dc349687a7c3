/*
 * Response model; data and its integer status stay null when the JSON lacks them.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 行程状态
 */
class CheckTravelStatusResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var status: Int? = null
    }
}
