/*
 * Acts as one entry point for a hybrid web container, merging the FusionEngine singleton's
 * defaults with optional business settings for resource interception, URL handling, headers,
 * bridge events and engine info. Most getters ask the business setting first and fall back to the
 * engine, while some merge both results. The interceptor list, the offline interceptor and the
 * cacheable mime-type set are built lazily on first use and then reused. The constructor fixes the
 * bridge order and loads the hook URL list from remote config once.
 */
package app.fusion.setting

import android.content.Context
import com.didi.onehybrid.BridgeInvoke
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.jsbridge.InvokeMessage
import config.FusionConfig
import logging.HybridLog
import org.json.JSONObject
import app.resourcecache.Interceptor as OfflineInterceptor
import webview.HybridWebView

/**
 * 资源管理器代理
 * <p/>
 * 描述： 用于统一管理资源拦截与设置的业务类
 */
class FusionSettingSupervisor(
    private val resourceSetting: ResourceSetting?,
    private val fusionBusinessSetting: FusionBusinessSetting?,
    private val offlineBundleSetting: OfflineBundleSetting?,
    private val bridgeSetting: BridgeSetting?
) {

    // 日志 Tag
    private val TAG = "FusionSettingSupervisor"

    //hook 自定义协议+hostname
    private val mHookUrlList = mutableListOf<String>()

    // 桥接相关的处理
    private val bridgeInvokes = mutableListOf<BridgeInvoke>()

    /**
     * 资源拦截器列表
     *
     * 注释：
     *
     * 1.返回FusionEngine的资源拦截器
     *
     * 2.返回业务方ResourceSetting的拦截器列表
     */
    private val mInterceptor = mutableListOf<OfflineInterceptor>()

    // 可缓存的 mimeType，首次查询时生成
    private var cacheMimeType: Set<String> = emptySet()

    /**
     * OfflineInterceptor 设置方式：
     *
     * 1.优先使用 offlineBundleSetting 提供的拦截器
     *
     * 2.否则使用 FusionEngine 的 OfflineInterceptor
     */
    private var mOfflineInterceptor: OfflineInterceptor? = null

    // 是否离线包开启
    private var mOfflineOpen = false

    var closeInterceptRemind = false

    /**
     * Bridges are registered engine first, then the business bridge, and notifyInvoke and
     * notifyCallback call them in that order.
     */
    init {
        // 默认添加引擎的桥接
        // 初始化桥接
        bridgeInvokes.add(FusionEngine.getInstance().getBridgeInvoke())
        bridgeSetting?.let {
            // 如果业务方有实现，则追加到否则不处理
            bridgeInvokes.add(bridgeSetting)
        }

        val defaultValue = ""
        // The config value is split on commas and each entry is used as is, without trimming, so
        // "a, b" stores " b" with its leading space.
        val hookUrlConfig: String =
            FusionConfig.getString("fusion_url_protocol_hook", "whitelist_android", defaultValue)
        if (hookUrlConfig.isNotEmpty()) {
            val split = hookUrlConfig.split(",")
            val hookUrlList = split.toList()
            this.mHookUrlList.addAll(hookUrlList)
        }
    }

    /**
     * 配置是否正确
     * @return  true，正确则 有 hook, 否则不hook
     */
    fun hasHookUrl(url: String?): Boolean {
        // Matching is by substring anywhere in the URL, not by prefix, and a null URL never
        // matches.
        for (scheme in mHookUrlList) {
            if (url?.contains(scheme) == true) {
                return true
            }
        }
        return false
    }

    /********************** 资源拦截相关 ***************************/

    fun getOfflineInterceptors(): List<OfflineInterceptor> {
        // The list is built only while empty, engine interceptor first, then the business one. If
        // both return null, it stays empty and the build is retried on each call. The contains
        // checks keep the same instance from being added twice.
        if (mInterceptor.isEmpty()) {
            // 添加Engine的资源拦截器
            val engineResource =
                FusionEngine.getInstance().getResourceSetting().getResourceInterceptor()
            if (engineResource != null && !mInterceptor.contains(engineResource)) {
                mInterceptor.add(engineResource)
            }
            // 添加业务方ResourceSetting的资源拦截器
            if (resourceSetting != null) {
                val settingResource = resourceSetting.getResourceInterceptor()
                if (settingResource != null && !mInterceptor.contains(
                        settingResource
                    )
                ) {
                    mInterceptor.add(settingResource)
                }
            }
        }
        return mInterceptor
    }

    fun getOfflineInterceptor(): OfflineInterceptor? {
        // The result is memoized only once it is non-null, so two null sources mean both are
        // queried again on the next call. The log line runs on every call.
        if (mOfflineInterceptor == null) {
            mOfflineInterceptor = offlineBundleSetting?.getOfflineInterceptor()
                ?: FusionEngine.getInstance().getEngineConfig().getOfflineInterceptor()
        }
        HybridLog.log(TAG, "OfflineInterceptor is $mOfflineInterceptor")
        return mOfflineInterceptor
    }

    fun isOfflineOpen(): Boolean {
        return mOfflineOpen
    }

    fun setOfflineOpen(open: Boolean) {
        mOfflineOpen = open
    }

    // 资源管理总开关：业务方实现则取业务方的值，否则取引擎的值
    fun isResourceInterceptOpen(): Boolean {
        // When a business ResourceSetting exists, its answer wins even if it is false, and the
        // engine switch is not consulted.
        return resourceSetting?.isResourceInterceptOpen()
            ?: FusionEngine.getInstance().getResourceSetting().isResourceInterceptOpen()
    }

    // 返回可缓存的 mimeType 集合
    fun getCacheMimeTypes(): Set<String> {
        // The placeholder argument only triggers the lazy build of cacheMimeType, and its boolean
        // result is discarded.
        isCacheMimeType("mimeType: String")
        return cacheMimeType
    }

    // 可缓存类型（默认类型 + 引擎与业务追加的类型）去掉引擎与业务排除的类型
    fun isCacheMimeType(mimeType: String): Boolean {
        // Built once while empty, but a result that ends up empty is rebuilt on every call.
        // Exclusions are subtracted after additions, so exclusion beats addition. For example, if
        // the engine excludes image/png and the business adds image/avif, the set holds image/avif
        // but not image/png.
        if (cacheMimeType.isEmpty()) {
            // 添加Engine与业务排除的mimeType到set
            val mimeSet = mutableSetOf<String>()
            mimeSet.addAll(FusionEngine.getInstance().getResourceSetting().getExcludeMimeTypes())
            if (resourceSetting != null) {
                val excludeMimeTypes = resourceSetting.getExcludeMimeTypes()
                if (excludeMimeTypes != null) {
                    mimeSet.addAll(excludeMimeTypes)
                }
            }
            // 添加Engine与业务追加的mimeType到默认类型
            val supportMimeSet = defaultMimeType.toMutableSet()
            supportMimeSet.addAll(FusionEngine.getInstance().getResourceSetting().getExtraCacheMimeTypes())
            if (resourceSetting != null) {
                val mimeTypeList = resourceSetting.getExtraCacheMimeTypes()
                if (mimeTypeList != null) {
                    supportMimeSet.addAll(mimeTypeList)
                }
            }
            cacheMimeType = supportMimeSet.subtract(mimeSet)
        }
        return cacheMimeType.contains(mimeType)
    }

    fun canIntercept(view: HybridWebView?, url: String?): Boolean {
        // The engine check always runs, but its result is used only when there is no business
        // ResourceSetting.
        val enginePermit = FusionEngine.getInstance().getResourceSetting().canIntercept(view, url)
        if (resourceSetting != null) {
            return resourceSetting.canIntercept(view, url)
        }
        return enginePermit
    }

    fun shouldOverrideUrlLoading(context: Context, url: String): Boolean {
        // Both sides are always evaluated, and the URL load is overridden if either one returns
        // true.
        val enginePermit = FusionEngine.getInstance().getBusinessSetting().shouldOverrideUrlLoading(context, url)
        val fusionPermit = fusionBusinessSetting?.shouldOverrideUrlLoading(context, url) ?: false
        return enginePermit || fusionPermit
    }

    /********************** web容器相关 ***************************/
    /**
     * 重写Url
     * @param url
     * @return
     */
    fun rewriteUrl(url: String): String {
        // The rewrites are chained: the business setting receives the URL already rewritten by the
        // engine, not the original one.
        val engineUrl = FusionEngine.getInstance().getBusinessSetting().rewriteUrl(url)
        // 业务返回宿主定制url，如果为null则使用引擎处理url
        val rewriteUrl = fusionBusinessSetting?.rewriteUrl(engineUrl) ?: engineUrl
        return rewriteUrl
    }

    /**
     * 获取Header：引擎的Header合并业务方的Header
     * @return
     */
    fun getHeaders(): Map<String, String> {
        // Business headers are put into the map the engine returned, so on a duplicate key the
        // business value replaces the engine value.
        val headers = FusionEngine.getInstance().getBusinessSetting().getHeaders()
        val businessHeaders = fusionBusinessSetting?.getHeaders()
        if (businessHeaders != null) {
            headers.putAll(businessHeaders)
        }
        return headers
    }

    /**
     * 告诉web容器是否需要进行离线包拦截
     * @param url
     * @return
     */
    fun isOfflineEnabled(url: String): Boolean {
        // A business OfflineBundleSetting decides alone when present, and otherwise the engine
        // config decides.
        return offlineBundleSetting?.isOfflineEnabled(url)
            ?: FusionEngine.getInstance().getEngineConfig().isOfflineEnabled(url)
    }

    /********************** 双端桥相关 ***************************/

    fun notifyInvoke(invokeMessage: InvokeMessage) {
        // Each registered bridge receives the same message. An exception from the engine bridge
        // stops delivery to the business bridge.
        for (bridge in bridgeInvokes) {
            bridge.onInvoke(invokeMessage)
        }
    }

    fun notifyCallback(invokeMessage: InvokeMessage) {
        for (bridge in bridgeInvokes) {
            bridge.onCallback(invokeMessage)
        }
    }

    /********************** setting相关 ***************************/

    fun getHostName(): String {
        // Host name and SDK info always come from the engine config, with no business override.
        return FusionEngine.getInstance().getEngineConfig().getHostName()
    }

    fun getSdkVersionCode(): Int {
        return FusionEngine.getInstance().getEngineConfig().getSdkVersionCode()
    }

    fun getSdkName(): String {
        return FusionEngine.getInstance().getEngineConfig().getSdkName()
    }

    fun getSdkVersionName(): String {
        return FusionEngine.getInstance().getEngineConfig().getSdkVersionName()
    }

    // 引擎的值，业务方有值时以空格拼接在后面
    fun getCacheKey(): String {
        // For example, engine key "v1" and business key "abc" give "v1 abc". A non-null empty
        // business key still adds the space, giving "v1 ".
        val engineKey = FusionEngine.getInstance().getBusinessSetting().getCacheKey()
        val cacheKey = fusionBusinessSetting?.getCacheKey()
        return if (cacheKey != null) "$engineKey $cacheKey" else engineKey
    }

    /**
     * 对宿主页面进行性能上报
     */
    fun reportPerformance(url: String, performance: JSONObject) {
        // There is no engine fallback here, so without a business setting this does nothing.
        fusionBusinessSetting?.reportPerformance(url, performance)
    }

    /**
     * The seed of cacheable types is copied with toMutableSet before additions, so this shared set
     * is not changed by isCacheMimeType.
     */
    companion object {
        private val defaultMimeType = mutableSetOf(
            "application/javascript",
            "application/ecmascript",
            "application/x-ecmascript",
            "application/x-javascript",
            "text/ecmascript",
            "text/javascript",
            "text/javascript1.0",
            "text/javascript1.1",
            "text/javascript1.2",
            "text/javascript1.3",
            "text/javascript1.4",
            "text/javascript1.5",
            "text/jscript",
            "text/livescript",
            "text/x-ecmascript",
            "text/x-javascript",
            "image/gif",
            "image/jpeg",
            "image/png",
            "image/bmp",
            "image/webp",
            "image/tiff",
            "image/vnd.microsoft.icon",
            "image/x-icon",
            "text/css",
            "application/octet-stream"
        )
    }
}
