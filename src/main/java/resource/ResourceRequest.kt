package resource

/**
 * 被拦截的一次资源请求：地址、方法与请求头。
 */
class ResourceRequest @JvmOverloads constructor(
    val url: String?,
    val method: String? = "GET",
    val headers: Map<String, String>? = null
)
