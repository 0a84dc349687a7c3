/*
 * Supplies the app name on demand. Each call asks the AppInfo service singleton for its current
 * appName, so no value is cached here.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfo as AppInfoService
import kotlin.jvm.internal.Lambda

internal class PermissionConstantsCompanionAppName : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        val instance: AppInfoService = AppInfoService.getInstance()
        return instance.appName
    }

    /**
     * A single shared instance is enough because the lambda keeps no state.
     */
    companion object {
        @JvmField
        val INSTANCE = PermissionConstantsCompanionAppName()
    }
}
