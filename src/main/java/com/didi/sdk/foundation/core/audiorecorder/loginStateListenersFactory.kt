/*
 * Supplies an empty set for login state listeners, backed by a ConcurrentHashMap so that
 * registering and notifying can happen on different threads.
 */
package com.didi.sdk.foundation.core.audiorecorder

import app.ui.ResultSupplier
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates a thread-safe listener set backed by a [ConcurrentHashMap].
 */
internal object loginStateListenersFactory : ResultSupplier<Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener>> {
    override fun invoke(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener> {
        // Each call returns a new set. Duplicates collapse by equals and hashCode, and iteration
        // never throws ConcurrentModificationException.
        return Collections.newSetFromMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener>(ConcurrentHashMap())
    }

}
