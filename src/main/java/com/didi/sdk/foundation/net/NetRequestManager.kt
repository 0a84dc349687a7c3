package com.didi.sdk.foundation.net

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.net.core.PostNewFileRequestHandler
import com.didi.sdk.foundation.net.core.SimpleGetRequestHandler
import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 网络请求入口：按 NetParam 的方式交给 GET / multipart POST 处理器发出，
 * 返回体按回调声明的类型解析后在主线程回调。
 */
class NetRequestManager private constructor() {

    /**
     * 宿主提供的环境：域名列表、是否调试、用户 id、Context 与提示
     */
    interface InitCallBack {
        val hostList: List<String>?
        val isDebuggable: Boolean
        val userId: String?
        val appContext: Context?
        fun showTips(tipsMsg: String?)
    }

    @Volatile
    var initCallBack: InitCallBack? = null
        private set

    private val client: OkHttpClient by lazy { OkHttpClient() }
    private val gson = Gson()
    private val ids = AtomicLong()
    private val pending = ConcurrentHashMap<String, Request>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun init(callBack: InitCallBack?) {
        initCallBack = callBack
    }

    /**
     * 隐私参数策略：匹配的 url 注入策略给出的参数与请求头，调用方自己给的同名值优先
     */
    @Volatile
    var privacyParamStrategy: INetPrivacyParamStrategy? = null

    /**
     * 发出请求，返回请求 id（回调中的 id）。callback 为 null 时只发出不关心结果。
     */
    @Suppress("UNCHECKED_CAST")
    fun request(param: NetParam, netCallback: NetRequestCallback<*>?): String {
        val callback = netCallback as NetRequestCallback<Any?>?
        val id = ids.incrementAndGet().toString()
        val handler = if (param.requestType == NetRequestType.GET) SimpleGetRequestHandler() else PostNewFileRequestHandler()
        val deliver: (() -> Unit) -> Unit = { action -> if (param.threadType == ThreadType.MAIN) post(action) else action() }
        val okCallback = callback?.let { cb ->
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    pending.remove(id)
                    deliver { cb.onReceiveError(id, BaseNetResponse().apply { errno = -1; errmsg = e.toString() }) }
                }

                override fun onResponse(call: Call, response: Response) {
                    pending.remove(id)
                    val parsed = response.use { parse(it, cb) }
                    deliver {
                        if (parsed.error != null) cb.onReceiveError(id, parsed.error) else cb.onReceiveResponse(id, parsed.value)
                    }
                }
            }
        }
        val url = param.url
        val strategy = privacyParamStrategy
        val params = if (strategy != null && strategy.hasParamConfig(url)) strategy.getInjectedParams(url) + param.params else param.params
        val headers = if (strategy != null && strategy.hasHeaderConfig(url)) strategy.getInjectedHeaders(url) + param.headers else param.headers
        val request = handler.createRequest(client, url, headers, params, okCallback)
        if (okCallback != null) {
            pending[id] = request
        }
        return id
    }

    /**
     * 取消 request 返回的 id 对应的、尚未结束的请求
     */
    fun cancel(requestId: Any?) {
        val request = pending.remove(requestId as? String ?: return) ?: return
        val dispatcher = client.dispatcher()
        (dispatcher.queuedCalls() + dispatcher.runningCalls()).filter { it.request() === request }.forEach { it.cancel() }
    }

    private class Parsed<T>(val value: T?, val error: BaseNetResponse?)

    @Suppress("UNCHECKED_CAST")
    private fun <T> parse(response: Response, callback: NetRequestCallback<T>): Parsed<T> {
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            return Parsed(null, BaseNetResponse().apply { errno = response.code(); errmsg = response.message() })
        }
        val type = responseType(callback.javaClass)
        return try {
            when (type) {
                ByteArray::class.java -> Parsed(body.bytes() as T, null)
                String::class.java -> Parsed(body.string() as T, null)
                else -> Parsed(gson.fromJson<T>(body.string(), type), null)
            }
        } catch (e: Exception) {
            Parsed(null, BaseNetResponse().apply { errno = -1; errmsg = e.toString() })
        }
    }

    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }

    companion object {
        private val INSTANCE by lazy { NetRequestManager() }

        @JvmStatic
        fun getInstance(): NetRequestManager = INSTANCE

        /**
         * 去掉首尾空白与末尾的 "/"，没有协议时补 https://
         */
        @JvmStatic
        fun formatUrl(url: String?): String {
            val u = (url ?: "").trim().trimEnd('/')
            if (u.isEmpty() || u.contains("://")) return u
            return "https://$u"
        }

        /** 回调声明的返回体类型；取不到时按 BaseNetResponse */
        private fun responseType(clazz: Class<*>): Type {
            var c: Class<*>? = clazz
            while (c != null && c != Any::class.java) {
                val candidates = c.genericInterfaces.toList() + listOfNotNull(c.genericSuperclass)
                for (t in candidates) {
                    if (t is ParameterizedType) {
                        val raw = t.rawType as Class<*>
                        if (raw == NetRequestCallback::class.java || raw == NetRequestCallbackAdapter::class.java) {
                            val arg = t.actualTypeArguments[0]
                            return if (arg is Class<*> || arg is ParameterizedType) arg else BaseNetResponse::class.java
                        }
                    }
                }
                c = c.superclass
            }
            return BaseNetResponse::class.java
        }
    }
}
