/*
 * Supplies an empty set for record state listeners that tolerates concurrent add, remove and
 * iteration.
 */
package com.didi.sdk.foundation.core.audiorecorder

import app.ui.ResultSupplier
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates a thread-safe listener set backed by a [ConcurrentHashMap].
 */
internal object recordStateListenersFactory : ResultSupplier<Set<AudioRecordStateListener>> {
    override fun invoke(): Set<AudioRecordStateListener> {
        // Null listeners cannot be stored, because ConcurrentHashMap rejects null keys.
        return Collections.newSetFromMap<AudioRecordStateListener>(ConcurrentHashMap())
    }

}
