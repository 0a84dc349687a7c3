package model

import android.content.Context
import android.os.Handler
import android.os.Looper
import callback.CommuteCallback
import com.google.gson.Gson
import com.sdk.poibase.model.commute.CommuteParam
import com.sdk.poibase.model.commute.CommuteResult
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 通勤信息（上下班时间、行程提醒开关）的查询与保存
 */
class CommuteInfoModel(context: Context) {

    private val appContext = context.applicationContext

    fun getCommuteInfo(param: CommuteParam, callback: CommuteCallback<CommuteResult>) {
        val url = baseUrl + "commute/getCommuteInfo?productid=" + param.productid
        enqueue(Request.Builder().url(url).get().build(), callback)
    }

    fun updateCommuteInfo(param: CommuteParam, callback: CommuteCallback<CommuteResult>) {
        val body = FormBody.Builder()
            .add("productid", param.productid.toString())
        // 只提交已设置的开关与时间，未设置的不传，以免改掉服务端已保存的值
        param.commute_push_switch?.let { body.add("commute_push_switch", it.toString()) }
        param.toHomeTime?.takeIf { it.isNotEmpty() }?.let { body.add("toHomeTime", it) }
        param.toWorkTime?.takeIf { it.isNotEmpty() }?.let { body.add("toWorkTime", it) }
        enqueue(Request.Builder().url(baseUrl + "commute/updateCommuteInfo").post(body.build()).build(), callback)
    }

    private fun enqueue(request: Request, callback: CommuteCallback<CommuteResult>) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.onFail(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    response.use {
                        if (!it.isSuccessful) throw IOException("HTTP " + it.code())
                        gson.fromJson(it.body()?.string(), CommuteResult::class.java)
                    }
                } catch (e: Exception) {
                    val error = e as? IOException ?: IOException(e)
                    mainHandler.post { callback.onFail(error) }
                    return
                }
                mainHandler.post { callback.onSuccess(result) }
            }
        })
    }

    companion object {
        /** 通勤服务地址，以 "/" 结尾 */
        @JvmStatic
        var baseUrl = "https://poi.map.example/"

        private val client = OkHttpClient()
        private val gson = Gson()
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
