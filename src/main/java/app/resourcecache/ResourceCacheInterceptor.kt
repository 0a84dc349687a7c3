/*
 * Tries to answer web resource requests from a local source before the parent client's default
 * handling. Only GET requests that the settings object allows are tried: the cache lookup runs
 * first, then each offline interceptor supplied by the settings is asked through its legacy hook.
 * A response that is found is reported through fiftytwojmdzepif and returned. Otherwise the URL
 * goes to fiftytworlvfgrgx and the request falls through to super.shouldInterceptRequest.
 */
package app.resourcecache

import android.content.Context
import app.fusion.setting.FusionSettingSupervisor
import app.hybrid.web.ChainWebClient
import com.didi.onehybrid.devmode.FusionRuntimeInfo
import hybrid.common.WebResourceRequest
import hybrid.common.WebResourceResponse2
import logging.HybridLog
import webview.HybridWebView

class ResourceCacheInterceptor(
    private val context: FusionSettingSupervisor,
    private val fusionRuntimeInfo: FusionRuntimeInfo
) : ChainWebClient() {

    companion object {
        private var EXCEPTION_COUNT = 0
    }


    private val TAG = "ResourceCacheItem"




    override fun shouldInterceptRequest(view: HybridWebView?, request: WebResourceRequest?): WebResourceResponse2? {


        HybridLog.i(TAG,"shouldInterceptRequest enter ... ,url is ${request?.getUrl()?.toString()}")
        try {
            val url = request?.getUrl()?.toString()
            val reqMethod = request?.getMethod()?.uppercase()

            // Upper-casing makes the method check case-insensitive, so "get" also passes; a null
            // request gives a null method and skips all interception.
            if (("GET" == reqMethod) && context.canIntercept(view, url)) {

                var headers = request?.getHeaders()
                if (url!=null) {
                    var interceptResponse: WebResourceResponse2? = loadFromCache(url, headers , activity = view?.activity)
                    if (null == interceptResponse) {
                        //再查询离线容器
                        val interceptors: Collection<Interceptor>? = context.getOfflineInterceptors()
                        if (null != interceptors && !interceptors.isEmpty()) {
                            // Every interceptor is called, even after one has answered, so a later
                            // non-null response replaces an earlier one.
                            for (interceptor in interceptors) {
                                // only the last valid interceptor works
                                val interceptorResponse: WebResourceResponse2? = interceptor.interceptLegacy(view, request)
                                if (null != interceptorResponse) {
                                    interceptResponse = interceptorResponse
                                }
                            }


                        }

                    }

                    if(interceptResponse!=null){
                        fusionRuntimeInfo.fiftytwojmdzepif(url)
                    }
                    if (null != interceptResponse) {
                        return interceptResponse
                    }
                }

            }
            // Runs for non-GET or disallowed requests as well as when nothing was found; a
            // returned response never reaches this point.
            if(url!=null){
                fusionRuntimeInfo.fiftytworlvfgrgx(url)
            }
        } catch (throwable: Throwable) {
            // Any throwable, including one from an interceptor or a runtime-info call, is printed
            // and swallowed, and the parent client then handles the request.
            throwable.printStackTrace()
        }

        return super.shouldInterceptRequest(view, request)
    }


    private fun loadFromCache(url: String, headers: Map<String,String>?, activity: Context?): WebResourceResponse2? {
        // 查询缓存 未实现

        return null
    }


}
