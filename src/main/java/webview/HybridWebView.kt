/*
 * Engine-independent view of a container WebView: its Android view, hosting activity, settings,
 * extra data by key, original URL and script runner.
 */
package webview

import android.app.Activity
import android.view.View
import com.didi.onehybrid.api.core.IWebSettings

/**
 * 容器中的 WebView（与内核无关）：承载它的 View 与页面、设置与附加数据。
 */
interface HybridWebView {
    val view: View
    val activity: Activity?
    val webSettings: IWebSettings
    fun getExtraData(key: String): Any?

    /** 页面最初加载的地址 */
    val originalUrl: String?

    /** 在页面中执行脚本 */
    val bridgeInvoker: BridgeInvoker?
}
