/*
 * Supplies an empty set for TTS listeners that several threads can modify and iterate at the same
 * time.
 */
package com.didi.sdk.foundation.core.audiorecorder

import app.ui.ResultSupplier
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates a thread-safe listener set backed by a [ConcurrentHashMap].
 */
internal object ttsListenersFactory :  ResultSupplier<Set<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener>> {
    override fun invoke(): Set<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener> {
        // Each call returns a new set, and iterating it while listeners change never throws
        // ConcurrentModificationException.
        return Collections.newSetFromMap<AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener>(ConcurrentHashMap())

    }

}
