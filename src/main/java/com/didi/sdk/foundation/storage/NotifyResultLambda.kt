/*
 * Passes a captured success flag to a storage callback when invoked.
 */
package com.didi.sdk.foundation.storage

import com.didi.sdk.business.api.StorageService
internal class NotifyResultLambda(
    private val callback: StorageService.Storage.Callback,
    private val result: Boolean,
) : () -> Unit {
    override fun invoke() = notifyResult()

    private fun notifyResult() {
        callback.onResult(result)
    }
}
