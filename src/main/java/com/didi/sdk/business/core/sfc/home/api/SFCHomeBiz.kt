/*
 * Each call posts its parameters as a form body to baseUrl plus the endpoint name and returns a
 * fresh UUID at once. Later it delivers the parsed result or an error on the main thread, tagged
 * with that id. One OkHttp client, one Gson and one main-looper Handler serve all calls. baseUrl
 * is read when each request is built, so a change affects only later requests.
 */
package com.didi.sdk.business.core.sfc.home.api

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.UUID

/**
 * 顺风车首页接口：表单 POST 到 baseUrl + 接口名，返回 JSON 解析后在主线程回调
 */
object SFCHomeBiz {

    /**
     * 接口地址（以 / 结尾）
     */
    @Volatile
    @JvmStatic
    var baseUrl: String = "http://127.0.0.1/"

    private val client = OkHttpClient()
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 抢单前校验订单是否还能抢
     */
    @JvmStatic
    fun checkStriveOrder(oid: String, callback: NetRequestCallback<BaseNetResponse>): String =
        post("dCheckStriveOrder", mapOf("oid" to oid), BaseNetResponse::class.java, callback)

    /**
     * 查询行程状态
     */
    @JvmStatic
    fun checkTravelStatus(travelId: String, callback: NetRequestCallback<CheckTravelStatusResponse>): String =
        post("dCheckTravelStatus", mapOf("travel_id" to travelId), CheckTravelStatusResponse::class.java, callback)

    private fun <T> post(path: String, params: Map<String, String>, clazz: Class<T>, callback: NetRequestCallback<T>): String {
        // The id is returned before the network call ends, so callers can match the later callback
        // to its request.
        val requestId = UUID.randomUUID().toString()
        val body = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
        val request = Request.Builder().url(baseUrl + path).post(body).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A network failure reports errno -1 with the exception message.
                val error = BaseNetResponse().apply { errno = -1; errmsg = e.message }
                mainHandler.post { callback.onReceiveError(requestId, error) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response. A non-2xx status or a missing body gives null text.
                val text = response.use { if (it.isSuccessful) it.body()?.string() else null }
                val value = try {
                    text?.let { gson.fromJson(it, clazz) }
                } catch (e: RuntimeException) {
                    null
                }
                if (value == null) {
                    // Every null outcome reports the HTTP status and message; for example, a 200
                    // with an empty body parses to null and reports errno 200.
                    val error = BaseNetResponse().apply { errno = response.code(); errmsg = response.message() }
                    mainHandler.post { callback.onReceiveError(requestId, error) }
                } else {
                    mainHandler.post { callback.onReceiveResponse(requestId, value) }
                }
            }
        })
        return requestId
    }
}
