/*
 * Declares one Retrofit call: a POST with a JSON WatermarkRequest body, answered by a
 * WatermarkResponse through the returned Call.
 */
package com.didiglobal.watermark.net

import com.didiglobal.watermark.model.WatermarkRequest
import com.didiglobal.watermark.model.WatermarkResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface WatermarkApi {
    @Headers("Content-Type: application/json")
    @POST("/ssp/guard/driver/getWatermarkImage")
    fun fetchWatermarkImage(@Body watermarkRequest: WatermarkRequest): Call<WatermarkResponse>
}
