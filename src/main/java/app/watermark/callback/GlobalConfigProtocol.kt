/*
 * Adapts a WatermarkCallback to a WatermarkConfig: the url is read once at construction, the page
 * id is asked for on every call, and samplingRate stays null.
 */
package app.watermark.callback

import android.app.Activity
import app.watermark.manager.WatermarkManager

/**
 * 由宿主回调生成的水印全局配置：请求地址取 getApiUrl，页面标识取 getPageName。
 */
class GlobalConfigProtocol(val protocol: WatermarkCallback) :
    WatermarkManager.WatermarkConfig(url = protocol.getApiUrl()) {

    override fun pageId(activity: Activity): String? = protocol.getPageName(activity)

    override fun toString(): String = "GlobalConfigProtocol(url=$url, apolloKey=${protocol.getApolloKey()})"
}
