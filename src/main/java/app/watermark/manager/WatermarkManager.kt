/*
 * Keeps a process-wide watermark config and a show flag, and fetches the watermark image when
 * showing is requested. init stores the config; config(true) sets the flag and calls refresh,
 * while config(false) tells WatermarkViewManager to hide. refresh builds a request from the top
 * activity's page id and the display size, sends it with Retrofit through one shared OkHttp
 * client, and delivers the result on the main thread, where the body is shown only if the flag is
 * still set. Nothing is fetched before init or when the config has no url.
 */
package app.watermark.manager

import android.app.Activity
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import com.didiglobal.watermark.lifecycle.TopActivityLifecycleManager
import com.didiglobal.watermark.model.WatermarkRequest
import com.didiglobal.watermark.model.WatermarkResponse
import com.didiglobal.watermark.net.WatermarkApi
import com.didiglobal.watermark.net.WatermarkInterceptor
import com.didiglobal.watermark.utils.Logger
import com.didiglobal.watermark.view.WatermarkViewManager
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 水印管理：持有当前水印配置（请求地址、截屏埋点采样率、页面标识），未初始化时为 null
 */
object WatermarkManager {

    /**
     * 水印配置
     */
    open class WatermarkConfig(
        /** 水印图片的请求地址，请求时固定使用它 */
        val url: String? = null,
        /** 截屏埋点采样率，(0,1) 之间才采样 */
        val samplingRate: Float? = null
    ) {
        /** 页面标识，默认取 Activity 类名 */
        open fun pageId(activity: Activity): String? = activity.javaClass.name
    }

    /**
     * Volatile so a config stored by init on one thread is seen by refresh on another.
     */
    @Volatile
    var config: WatermarkConfig? = null

    /** 是否要求显示水印 */
    @Volatile
    var isShow: Boolean = false
        private set

    fun init(config: WatermarkConfig) {
        this.config = config
    }

    /** 显示或隐藏水印 */
    fun config(isShow: Boolean) {
        // The flag is set before refresh runs, because refresh returns early unless it is already
        // true.
        this.isShow = isShow
        if (isShow) {
            refresh()
        } else {
            com.didiglobal.watermark.view.WatermarkViewManager.onWatermarkHidden()
        }
    }

    /** 按当前配置请求水印图片，拿到响应后显示（要求隐藏时不显示） */
    fun refresh() {
        // Local copies keep one config and url for the whole call even if init replaces the config
        // meanwhile.
        val config = config ?: return
        val url = config.url
        if (!isShow || url == null) {
            return
        }
        val activity = TopActivityLifecycleManager.currentActivity()
        val metrics = Resources.getSystem().displayMetrics
        // The page id is null when no activity is on top; the size comes from system resources, so
        // it is the whole display rather than a window.
        val request = WatermarkRequest(activity?.let { config.pageId(it) }, metrics.widthPixels, metrics.heightPixels)
        // 请求地址由 WatermarkInterceptor 换成配置的 url；回调在主线程
        Retrofit.Builder()
            .baseUrl(HttpUrl.get(url).resolve("/")!!)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainHandler.post(it) }
            .build()
            .create(WatermarkApi::class.java)
            .fetchWatermarkImage(request)
            .enqueue(object : Callback<WatermarkResponse> {
                override fun onResponse(call: Call<WatermarkResponse>, response: Response<WatermarkResponse>) {
                    // The flag is checked again because it may have been cleared while the request
                    // was in flight, and a hidden watermark must not come back.
                    if (isShow && response.isSuccessful) {
                        WatermarkViewManager.onWatermarkShown(response.body())
                    }
                }

                override fun onFailure(call: Call<WatermarkResponse>, t: Throwable) {
                    Logger.info(TAG, "refresh: fetch failed: $t")
                }
            })
    }

    private const val TAG = "WatermarkManager"
    /**
     * Built once on first use and shared by every refresh, while a fresh Retrofit instance is
     * built per call.
     */
    private val client by lazy { OkHttpClient.Builder().addInterceptor(WatermarkInterceptor()).build() }
    private val mainHandler = Handler(Looper.getMainLooper())
}
