/*
 * Response model; beyond the base fields, data holds only a nullable title.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 顺风车首页数据
 */
class SFCIndexResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var title: String? = null
    }
}
