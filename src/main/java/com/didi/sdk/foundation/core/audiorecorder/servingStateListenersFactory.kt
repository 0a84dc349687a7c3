/*
 * Supplies an empty set for travel serving state listeners, backed by a ConcurrentHashMap so
 * listeners may register or leave while another thread notifies them.
 */
package com.didi.sdk.foundation.core.audiorecorder

import app.ui.ResultSupplier
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates a thread-safe listener set backed by a [ConcurrentHashMap].
 */
internal object servingStateListenersFactory: ResultSupplier<Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener>> {
    override fun invoke(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener> {
        // Each call creates an independent set, and equal listeners are stored once.
        return Collections.newSetFromMap<AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener>(ConcurrentHashMap())
    }

}
