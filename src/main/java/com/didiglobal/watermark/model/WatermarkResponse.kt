/*
 * Gson-mapped reply with an error number, a message, and optional data holding the short code and
 * image URL.
 */
package com.didiglobal.watermark.model

import com.google.gson.annotations.SerializedName

/**
 * 水印图片响应：data 中的 shortCode 标识本次水印
 */
data class WatermarkResponse(
    @SerializedName("errno") val errno: Int = 0,
    @SerializedName("errmsg") val errmsg: String? = null,
    @SerializedName("data") val data: Data? = null
) {
    /**
     * Both fields default to null when absent from the reply.
     */
    data class Data(
        @SerializedName("short_code") val shortCode: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null
    )
}
