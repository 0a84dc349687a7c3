package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.PermissionApi
import java.util.concurrent.ConcurrentHashMap

/**
 * 记录被拒绝的权限：每个权限被拒的次数，供之后决定是否引导去设置页
 */
object PermissionDeniedHandler {

    private const val TAG = "PermissionDeniedHandler"

    private val deniedCounts = ConcurrentHashMap<String, Int>()

    @JvmStatic
    fun handle(request: PermissionApi.Request) {
        for (permission in request.permissions) {
            deniedCounts.merge(permission, 1, Int::plus)
        }
        ApiLogger.getInstance().info(TAG, "denied: ${request.permissions.joinToString()} (${request.requestCode})")
    }

    /** 该权限被拒绝的次数 */
    @JvmStatic
    fun deniedCount(permission: String): Int = deniedCounts[permission] ?: 0
}
