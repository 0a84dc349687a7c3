/*
 * Holds a title and a url, both nullable, and is Serializable so it can travel inside a
 * Serializable BroadOrder.
 */
package com.didi.sdk.business.core.broadorder.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 接单后的拦截页信息
 */
class InterceptPageInfo : Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("url")
    var url: String? = null
}
