/*
 * Runs the denial path for a permission request. It clears the pending entry, tells the callback,
 * and then picks a dialog by permission type. It reports whether a dialog appeared and keeps a
 * handle to any dialog that was shown. RecordPermission supplies the show methods, the reporter,
 * the track key and the fragment cache, so this class only puts those steps in order.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.PermissionManager.Callback
import com.didi.sdk.business.api.PermissionManager.Permission
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.business.api.RecordServiceProvider
import com.didi.sdk.business.api.TrackService
import com.didi.sdk.tools.utils.Tracker
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

/** Shows the dialog matching the denied permission's type and caches it by type. */
internal class RecordPermissionHandleDenied(
    private val recordPermission: RecordPermission,
    private val permission: Permission,
    private val callback: Callback?,
    private val activity: FragmentActivity
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Clearing and onDenied both run before any dialog logic, even when no dialog can be
        // shown.
        recordPermission.clearPending(permission)
        callback?.onDenied(permission)
        var dialogFragment: DialogFragment? = null
        when (permission.type) {
            0 -> {
                dialogFragment = recordPermission.showOrderErrorCard(activity, callback, permission)
                if (dialogFragment != null) {
                    // Each report pairs a type-specific code (6, 7 or 12) with "2" when a dialog
                    // was returned and "0" when it was not.
                    RecordPermission.reporter.report(6, "2")
                    TrackService.getInstance().trackEvent("kf_home_orderInErrCard_sw", mapOf("page" to "home"))
                } else {
                    RecordPermission.reporter.report(6, "0")
                }
            }
            1 -> {
                dialogFragment = recordPermission.showOnlineDialog(activity, callback, permission)
                // The online state is set to the recording state for type 1 whether or not the
                // dialog appeared.
                OnlineStateService.getInstance().updateState(OnlineStateServiceProvider.Companion.recordingState())
                if (dialogFragment != null) {
                    RecordPermission.reporter.report(7, "2")
                } else {
                    RecordPermission.reporter.report(7, "0")
                }
            }
            2 -> {
                dialogFragment = recordPermission.showRecordDialog(activity, callback, permission)
                if (dialogFragment != null) {
                    RecordPermission.reporter.report(12, "2")
                    val instance: RecordService = RecordService.getInstance()
                    val config: RecordServiceProvider.AudioRecordConfig? = instance.audioRecordConfig
                    // Expiry is tracked only when the record service has a config. Otherwise the
                    // dialog still counts as shown, but no value is tracked.
                    if (config != null) {
                        Tracker.trackValue(RecordPermission.getTrackKey(recordPermission), RecordTimeUtils.getExpireMillis(config))
                    }
                } else {
                    RecordPermission.reporter.report(12, "0")
                }
            }
            // Type 3 sends no report. Types not listed show no dialog and leave the cache
            // untouched.
            3 -> dialogFragment = recordPermission.showSettingsDialog(activity, callback, permission)
        }
        if (dialogFragment != null) {
            // A WeakReference is stored so the cache alone does not keep a dismissed fragment or
            // its activity alive.
            recordPermission.fragmentCache.put(permission.type, WeakReference(dialogFragment))
        }
    }
}
