/*
 * A Gson response model for a submitted drunk report; data and its toast text are null when the
 * server omits them.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.google.gson.annotations.SerializedName
import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * 醉酒举报结果
 */
class DrunkReportResult : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("toast")
        var toast: String? = null
    }
}
