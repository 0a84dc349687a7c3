/*
 * Decides, per request URL, which privacy-related params and headers the network layer should
 * inject or treat as sensitive, using a JSON config delivered through an Apollo toggle. The
 * observer in init stores the parsed config map in mConfigParams. Later lookups go through
 * findConfigJson, which picks the URL's config entry, and Gson then parses that entry into
 * PrivacyParamHandled. Until a config has been stored, the injected maps are empty and every check
 * returns false.
 */
package com.peltelin.driver.app.third.net

import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.didi.sdk.business.api.ApolloToggleObserver
import com.didi.sdk.business.api.CurrentLocation
import com.didi.sdk.business.api.DeviceIdentity
import com.didi.sdk.foundation.net.core.initconfig.INetPrivacyParamStrategy
import com.google.gson.Gson
import util.UrlMatcher

/**
 * 当app收集位置或手机设备号等隐私信息时，处理相应逻辑的策略工具
 *
 * 从 apollo 获取 hhdriver_request_params_control 配置,
 * 然后对每个请求 URL 匹配对应配置 → 动态注入 param / header
 */
class NetPrivacyParamStrategyImpl : INetPrivacyParamStrategy {

    /**
     * Config map keyed by URL pattern, and the observer replaces it as a whole. A value that is
     * not a JSONObject counts as no config for that key.
     */
    var mConfigParams: Map<String, Any>? = null

    init {
        ApolloToggleObserver.getInstance()
            .observe(
                DRIVER_REQUEST_PARAMS_CONTROL
            ) { toggle ->
                if (toggle != null && toggle.fiftytworlvfgrgx()) {
                    val experiment = toggle.fiftytwogalov()
                    val params: String? =
                        experiment?.fiftytwoobiqtif(DRIVER_REQUEST_PARAMS_CONTROL_KEY_CONFIG, "{}")
                    try {
                        // If parsing fails, the exception is swallowed and the previously stored
                        // map stays in place.
                        mConfigParams = JSON.parseObject(params ?: "")
                    } catch (exception: Exception) {
                    }
                }
            }
    }

    override fun getInjectedHeaders(url: String): MutableMap<String, Any?> {
        // When nothing matches, the text is "null", which is not empty, so Gson still runs and
        // returns null; the safe calls then fall through to an empty map.
        var jsonstr = findConfigJson(url)
        if (!TextUtils.isEmpty(jsonstr)) {
            val handled = Gson().fromJson(jsonstr, PrivacyParamHandled::class.java)
            return resolveParamValues(handled?.injectData?.headers)
        }
        return HashMap()
    }

    override fun getInjectedParams(url: String): MutableMap<String, Any?> {
        var jsonstr = findConfigJson(url)
        if (!TextUtils.isEmpty(jsonstr)) {
            val handled = Gson().fromJson(jsonstr, PrivacyParamHandled::class.java)
            return resolveParamValues(handled?.injectData?.params)
        }
        return HashMap()
    }

    /**
     * True only when headerKey exactly equals an entry in the matchData.headers list of the URL's
     * config; the comparison is case-sensitive.
     */
    override fun isPrivacyHeader(headerKey: String, url: String): Boolean {
        var isObtainSuccess: String? = null
        var jsonstr = findConfigJson(url)
        if (!TextUtils.isEmpty(jsonstr)) {
            val handled = Gson().fromJson(jsonstr, PrivacyParamHandled::class.java)
            val list = handled?.matchData?.headers
            list?.forEach { e ->
                if (e == headerKey) isObtainSuccess = e
            }
        }
        return !TextUtils.isEmpty(isObtainSuccess)
    }

    fun findConfigJson(url: String): String {
        var matchKey = ""
        var config: JSONObject? = null
        if (mConfigParams != null) {
            val uri = Uri.parse(url)
            val candidates = buildUrlCandidates(uri)
            run jump@{
                candidates.forEach { urlCandidate ->
                    mConfigParams!!.keys.forEach { key ->
                        if (urlCandidate == key) {
                            matchKey = key
                        }
                    }
                    if (matchKey.isNotEmpty()) return@jump
                }
            }
            // With no match, matchKey stays empty, no JSONObject is found and config stays null,
            // so toString yields "null".
            val value = mConfigParams!![matchKey]
            if (value is JSONObject) {
                config = value
            }
        }
        // 未匹配到配置时返回 "null"
        return config.toString()
    }

    /**
     * Candidates run from most to least specific; scheme and query are never included, so they
     * have no effect on matching.
     */
    fun buildUrlCandidates(uri: Uri): ArrayList<String?> {
        val list = ArrayList<String?>()
        // 1. authority + path
        list.add(uri.authority + uri.path)

        // 2. path
        list.add(uri.path)

        // 3. authority
        list.add(uri.authority)

        // 4. *
        list.add(AUTHORITY_PATH_MATCH_ALL)
        return list
    }

    /**
     * Only lat, lng, imei and city_id have value sources, and any other name is dropped. A null
     * value leaves its key out, except imei, which falls back to an empty string.
     */
    fun resolveParamValues(configParams: List<String>?): MutableMap<String, Any?> {
        val paramMap = HashMap<String, Any?>()
        configParams?.let { params ->
            for (i in params.indices) {
                val key = params[i]
                val paramValue: Any? = when (key) {
                    "lat" -> CurrentLocation.getInstance().getLat()
                    "lng" -> CurrentLocation.getInstance().getLng()
                    "imei" -> DeviceIdentity.getInstance().getImei() ?: ""
                    "city_id" -> CurrentLocation.getInstance().getCityId()
                    else -> null
                }
                paramValue?.let { v -> paramMap[key] = v }
            }
        }
        return paramMap
    }

    /**
     * Uses the same lookup as isPrivacyHeader, but checks matchData.params.
     */
    override fun isPrivacyParam(paramKey: String, url: String): Boolean {
        var needParamCheck: String? = null
        var jsonstr = findConfigJson(url)
        if (!TextUtils.isEmpty(jsonstr)) {
            val handled = Gson().fromJson(jsonstr, PrivacyParamHandled::class.java)
            val list = handled?.matchData?.params
            list.let {
                it?.forEach { e ->
                    if (e == paramKey) {
                        needParamCheck = e
                    }
                }
            }
        }
        return !TextUtils.isEmpty(needParamCheck)
    }

    // 是否有配置的 key 与该 url 匹配
    override fun hasParamConfig(url: String): Boolean {
        // Here matching is delegated to UrlMatcher for each key instead of findConfigJson's exact
        // comparison, and any single matching key gives true.
        val matchKey = mConfigParams?.keys?.firstOrNull { key ->
            UrlMatcher.matches(key, Uri.parse(url))
        }
        return !TextUtils.isEmpty(matchKey)
    }

    // 是否有配置的 key 与该 url 匹配
    override fun hasHeaderConfig(url: String): Boolean {
        // Same check as hasParamConfig; one key set serves both params and headers.
        val matchKey = mConfigParams?.keys?.firstOrNull { key ->
            UrlMatcher.matches(key, Uri.parse(url))
        }
        return !TextUtils.isEmpty(matchKey)
    }

    companion object {
        /**
         * Apollo toggle name and the experiment parameter that holds the JSON config; "*" is the
         * catch-all key, tried last.
         */
        const val DRIVER_REQUEST_PARAMS_CONTROL = "hhdriver_request_params_control"
        const val DRIVER_REQUEST_PARAMS_CONTROL_KEY_CONFIG = "config"
        const val AUTHORITY_PATH_MATCH_ALL = "*"
    }
}
