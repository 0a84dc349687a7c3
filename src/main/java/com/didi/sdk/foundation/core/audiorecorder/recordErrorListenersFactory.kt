/*
 * Supplies an empty set for record error listeners, backed by a ConcurrentHashMap for use across
 * threads.
 */
package com.didi.sdk.foundation.core.audiorecorder

import app.ui.ResultSupplier
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates a thread-safe listener set backed by a [ConcurrentHashMap].
 */
internal object recordErrorListenersFactory : ResultSupplier<Set<AudioRecordErrorListener>> {
    override fun invoke(): Set<AudioRecordErrorListener> {
        // Adding the same listener twice keeps only one entry.
        return Collections.newSetFromMap<AudioRecordErrorListener>(ConcurrentHashMap())
    }

}
