/*
 * Supplies an empty set for record duration listeners that tolerates concurrent use.
 */
package com.didi.sdk.foundation.core.audiorecorder

import app.ui.ResultSupplier
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates a thread-safe listener set backed by a [ConcurrentHashMap].
 */
internal object recordDurationListenersFactory : ResultSupplier<Set<AudioRecordDurationListener>> {
    /**
     * The object holds no state, so every call returns a fresh set and callers never share one by
     * accident.
     */
    override fun invoke(): Set<AudioRecordDurationListener> {
        return Collections.newSetFromMap<AudioRecordDurationListener>(ConcurrentHashMap())
    }

}
