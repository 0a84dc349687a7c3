/*
 * A Gson response model whose data block holds a question_id, which DrunkReportBiz.report can send
 * back, and a title. data and both fields are null when the JSON omits them.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 等待乘客时请求的醉酒举报问卷信息
 */
class DrunkReportInfo : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("question_id")
        var questionId: String? = null
        @SerializedName("title")
        var title: String? = null
    }
}
