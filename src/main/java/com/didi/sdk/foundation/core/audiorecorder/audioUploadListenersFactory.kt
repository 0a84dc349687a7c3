/*
 * Supplies an empty set for upload listeners that several threads can add to, remove from and
 * iterate at the same time.
 */
package com.didi.sdk.foundation.core.audiorecorder

import app.ui.ResultSupplier
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates a thread-safe listener set backed by a [ConcurrentHashMap].
 */
internal object audioUploadListenersFactory: ResultSupplier<Set<AudioRecordUploadListener>> {
    override fun invoke(): Set<AudioRecordUploadListener> {
        // Each call builds a separate set, and adding null throws.
        return Collections.newSetFromMap<AudioRecordUploadListener>(ConcurrentHashMap())
    }

}
