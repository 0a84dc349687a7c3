package com.didi.sdk.foundation.net.core.initconfig

/**
 * 隐私参数策略：按请求 url 给出要注入的请求头与参数，以及配置中列出的隐私头/参数。
 */
interface INetPrivacyParamStrategy {

    /** 该 url 要注入的请求头 */
    fun getInjectedHeaders(url: String): MutableMap<String, Any?>

    /** 该 url 要注入的请求参数 */
    fun getInjectedParams(url: String): MutableMap<String, Any?>

    /** headerKey 是否为该 url 配置的隐私请求头 */
    fun isPrivacyHeader(headerKey: String, url: String): Boolean

    /** paramKey 是否为该 url 配置的隐私参数 */
    fun isPrivacyParam(paramKey: String, url: String): Boolean

    /** 是否有配置与该 url 匹配（参数） */
    fun hasParamConfig(url: String): Boolean

    /** 是否有配置与该 url 匹配（请求头） */
    fun hasHeaderConfig(url: String): Boolean
}
