package speech.res

/**
 * 未下发配置时使用的内置资源列表（JSON）：默认不下载任何资源。
 */
object ResDefaults {
    fun defaultResList(): String = "[]"
}
