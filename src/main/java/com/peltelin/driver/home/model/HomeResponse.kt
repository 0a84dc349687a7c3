/*
 * Extends the base network response with a generic payload that Gson reads from the JSON "data"
 * key.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 首页网络响应基类。
 */
open class HomeResponse<T> : BaseNetResponse() {
    /**
     * Exposed as a plain Java field; stays null when the response carries no data.
     */
    @JvmField
    @SerializedName("data")
    var data: T? = null
}
