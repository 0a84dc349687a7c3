/*
 * Supplies a newly constructed RecordFlags on each call, so no flag state carries over between
 * users.
 */
package com.didi.sdk.foundation.core.audiorecorder

import app.ui.ResultSupplier
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordFlags

/**
 * Creates a fresh [RecordFlags] instance.
 */
internal object recordFlagsFactory: ResultSupplier<RecordFlags> {
    override fun invoke(): RecordFlags {
        return RecordFlags()
    }

}
