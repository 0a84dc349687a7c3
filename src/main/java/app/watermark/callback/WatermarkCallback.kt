/*
 * Lists what the host app must supply to the watermark code; only getEnableConfig has a body,
 * falling back to getApolloKey, so an implementer may leave it alone.
 */
package app.watermark.callback

import android.app.Application

/**
 * 宿主提供给水印模块的信息：应用、用户与城市、请求地址与参数、页面名。
 */
interface WatermarkCallback {
    val application: Application
    val platformType: Int

    fun getVersionName(): String
    fun getDriverId(): String?
    fun getUid(): String?
    fun getToken(): String?
    fun getCityId(): String?
    fun getApolloKey(): String
    fun getApiUrl(): String
    fun getExtraParams(): HashMap<String, Any>?
    fun getPageName(container: Any): String

    /**
     * 水印开关配置，默认即 Apollo 开关名。
     */
    fun getEnableConfig(): String? = getApolloKey()
}
