/*
 * Supplies an empty set for online state listeners, and the ConcurrentHashMap backing lets
 * listeners change while another thread walks the set.
 */
package com.didi.sdk.foundation.core.audiorecorder

import app.ui.ResultSupplier
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates a thread-safe listener set backed by a [ConcurrentHashMap].
 */
internal object onlineStateListenersFactory: ResultSupplier<Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener>> {
    override fun invoke(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener> {
        // The set is declared as a read-only Set, yet the returned object is mutable. Null
        // elements are rejected with NullPointerException.
        return Collections.newSetFromMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener>(ConcurrentHashMap())
    }

}
