package webview

/**
 * 在 WebView 页面中执行一段 JavaScript。
 */
fun interface BridgeInvoker {
    fun execute(script: String)
}
