/*
 * Supplies an offline interceptor, which may be null, and decides per URL whether offline bundles
 * apply.
 */
package app.fusion.setting

import app.resourcecache.Interceptor

/**
 * 业务方的离线包设置。
 */
interface OfflineBundleSetting {
    fun getOfflineInterceptor(): Interceptor?
    fun isOfflineEnabled(url: String): Boolean
}
