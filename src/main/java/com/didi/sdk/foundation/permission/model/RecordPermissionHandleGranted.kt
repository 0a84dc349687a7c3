/*
 * Runs the grant path. It notifies the callback, if there is one, of the granted permission and
 * then clears that permission's pending entry in RecordPermission.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionManager.Callback
import com.didi.sdk.business.api.PermissionManager.Permission
import kotlin.jvm.internal.Lambda

internal class RecordPermissionHandleGranted(
    private val recordPermission: RecordPermission,
    private val callback: Callback?,
    private val permission: Permission
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // The callback runs before clearPending, which is the reverse of the denied path.
        callback?.onGranted(permission)
        recordPermission.clearPending(permission)
    }
}
