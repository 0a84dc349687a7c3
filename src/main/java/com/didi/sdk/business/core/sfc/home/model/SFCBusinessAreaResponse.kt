/*
 * Response model; data holds one string value, null when the JSON omits it.
 */
package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 顺风车选单筛选项返回，value 为选中的取值
 */
class SFCBusinessAreaResponse : BaseNetResponse() {
    var data: Data? = null

    class Data {
        var value: String? = null
    }
}
