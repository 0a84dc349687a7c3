package com.didi.sdk.foundation.net.core

/**
 * 请求方式：GET 把参数放在 url 上，POST 以 multipart 表单提交
 */
enum class NetRequestType {
    GET,
    POST
}
