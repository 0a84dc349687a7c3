package com.didi.sdk.foundation.net.core.initconfig

/**
 * Supplies IDC settings: whether enabled, the access host, and country id.
 */
interface INetIDCConfig {

    /**
     * 是否启用IDC
     * @return true：启用， false：不启用
     */
    fun isIdcEnabled(): Boolean

    /**
     * idc接入域名
     * @return host
     */
    fun getIdcHost(): String?

    /**
     * 国家id
     */
    fun getIdcCountry(): String?
}
