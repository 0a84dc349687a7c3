package resource

import java.io.InputStream

/**
 * 拦截器给出的资源响应：类型、编码、状态码、响应头与内容。
 */
class InterceptedResponse @JvmOverloads constructor(
    val mimeType: String?,
    val encoding: String?,
    val data: InputStream?,
    val statusCode: Int = 200,
    val headers: Map<String, String>? = null
)
