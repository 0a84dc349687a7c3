/*
 * Response model; data carries a title and a link, each null when the JSON omits it.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 顺风车首页活动
 */
class SFCActResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var title: String? = null
        var url: String? = null
    }
}
