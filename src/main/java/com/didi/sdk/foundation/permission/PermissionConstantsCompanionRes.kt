/*
 * Supplies the application Resources on demand. Each call goes through the ContextProvider
 * service's application context, so no Context is held by this object.
 */
package com.didi.sdk.foundation.permission

import android.content.Context
import android.content.res.Resources
import com.didi.sdk.business.api.ContextProvider as ContextProviderService
import kotlin.jvm.internal.Lambda

internal class PermissionConstantsCompanionRes : Lambda<Resources>(0), () -> Resources {

    override fun invoke(): Resources {
        val instance: ContextProviderService = ContextProviderService.getInstance()
        val appContext: Context = instance.appContext
        return appContext.resources
    }

    /**
     * One instance can be shared freely because the lambda keeps no fields.
     */
    companion object {
        @JvmField
        val INSTANCE = PermissionConstantsCompanionRes()
    }
}
