package com.didi.sdk.foundation.net

/**
 * 接口返回的公共部分：errno 为 0 表示成功，errmsg 为服务端给出的说明
 */
open class BaseNetResponse {
    var errno: Int = 0
    var errmsg: String? = null
}
