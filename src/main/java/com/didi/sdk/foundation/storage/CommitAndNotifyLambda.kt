/*
 * Commits a SharedPreferences edit synchronously on the calling thread, then posts the commit's
 * success flag to the UI thread if a callback was given.
 */
package com.didi.sdk.foundation.storage

import com.didi.sdk.business.api.StorageService
import android.content.SharedPreferences
import com.didi.sdk.tools.utils.ThreadUtils

internal class CommitAndNotifyLambda(
    private val editor: SharedPreferences.Editor,
    private val callback: StorageService.Storage.Callback?,
) : () -> Unit {
    override fun invoke() = commitAndNotify()

    private fun commitAndNotify() {
        val succeed = editor.commit()
        // With a null callback, the commit still happens and the result is discarded.
        callback?.let { ThreadUtils.runOnUiThread(NotifyResultLambda(it, succeed)) }
    }
}
