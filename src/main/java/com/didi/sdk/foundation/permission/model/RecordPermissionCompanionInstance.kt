/*
 * Factory function that builds a new RecordPermission on every call. Its shared INSTANCE is
 * exposed as a plain static field through JvmField.
 */
package com.didi.sdk.foundation.permission.model

import kotlin.jvm.internal.Lambda

internal class RecordPermissionCompanionInstance : Lambda<RecordPermission>(0), () -> RecordPermission {

    override fun invoke(): RecordPermission {
        return RecordPermission()
    }

    companion object {
        @JvmField
        val INSTANCE = RecordPermissionCompanionInstance()
    }
}
