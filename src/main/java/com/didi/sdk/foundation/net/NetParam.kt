package com.didi.sdk.foundation.net

import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * 一次请求的描述：地址（baseUrl + path）、方式、参数与请求头
 */
class NetParam private constructor(builder: Builder) {

    val baseUrl: String? = builder.baseUrl
    val path: String? = builder.path
    val requestType: NetRequestType = builder.requestType
    /** 回调所在线程：MAIN 时回到主线程 */
    val threadType: ThreadType = builder.threadType
    val params: Map<String, Any?> = LinkedHashMap(builder.params)
    val headers: Map<String, Any?> = LinkedHashMap(builder.headers)

    /** baseUrl 与 path 之间只保留一个 "/" */
    val url: String
        get() {
            val base = (baseUrl ?: "").trimEnd('/')
            val p = path ?: ""
            return if (p.isEmpty()) base else base + "/" + p.trimStart('/')
        }

    class Builder {
        internal var baseUrl: String? = null
        internal var path: String? = null
        internal var requestType: NetRequestType = NetRequestType.POST
        internal var threadType: ThreadType = ThreadType.MAIN
        internal val params = LinkedHashMap<String, Any?>()
        internal val headers = LinkedHashMap<String, Any?>()

        fun setBaseUrl(baseUrl: String?) = apply { this.baseUrl = baseUrl }

        fun setPath(path: String?) = apply { this.path = path }

        fun setRequestType(type: NetRequestType) = apply { this.requestType = type }

        fun setThreadType(type: ThreadType) = apply { this.threadType = type }

        fun addParam(key: String, value: Any?) = apply { params[key] = value }

        fun addParams(map: Map<String, Any?>?) = apply { map?.let { params.putAll(it) } }

        fun addHeader(key: String, value: Any?) = apply { headers[key] = value }

        fun build() = NetParam(this)
    }
}
