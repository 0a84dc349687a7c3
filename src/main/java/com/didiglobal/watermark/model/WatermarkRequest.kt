package com.didiglobal.watermark.model

import com.google.gson.annotations.SerializedName

/**
 * 获取水印图片的请求体
 */
data class WatermarkRequest(
    @SerializedName("page_id") val pageId: String? = null,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0
)
