/*
 * Wraps a RequestParamsController as a zero-argument function object that calls refreshConfig on
 * it. Name, signature and owner let Kotlin reflection describe the object as that method.
 */
package com.didi.sdk.foundation.net.biz

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/** Bound reference to [RequestParamsController.refreshConfig]. */
internal class RequestParamsControllerRefresh1(controller: RequestParamsController) : FunctionReference(0, controller), () -> Any? {
    override val name: String
        get() = "refreshConfig"

    /**
     * JVM descriptor for no parameters and a void return.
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
