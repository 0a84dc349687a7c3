/*
 * Wraps a RequestParamsController as a zero-argument function object whose invoke calls
 * refreshConfig. Its reflection metadata matches the other bound reference to the same method.
 */
package com.didi.sdk.foundation.net.biz

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Bound reference to [RequestParamsController.refreshConfig]. */
internal class RequestParamsControllerRefresh2(controller: RequestParamsController) : FunctionReference(0, controller), () -> Any? {
    override val name: String
        get() = "refreshConfig"

    /**
     * Descriptor means no parameters and a void return.
     */
    override fun getSignature(): String {
        return "refreshConfig()V"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(RequestParamsController::class.java)
    }

    override fun invoke() {
        (this.receiver as RequestParamsController).refreshConfig()
    }
}
