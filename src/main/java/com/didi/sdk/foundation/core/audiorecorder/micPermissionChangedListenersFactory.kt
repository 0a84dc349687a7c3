/*
 * Supplies an empty set for microphone permission callbacks that stays consistent under concurrent
 * add, remove and iteration.
 */
package com.didi.sdk.foundation.core.audiorecorder

import app.ui.ResultSupplier
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates a thread-safe callback set backed by a [ConcurrentHashMap].
 */
internal object micPermissionChangedListenersFactory:
    ResultSupplier<Set<MicPermissionCheckCallback>> {
    override fun invoke(): Set<MicPermissionCheckCallback> {
        // There is no shared instance, because every call returns its own set.
        return Collections.newSetFromMap<MicPermissionCheckCallback>(ConcurrentHashMap())
    }
}
