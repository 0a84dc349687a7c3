package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.PermissionManager.Callback
import com.didi.sdk.business.api.PermissionManager.Permission
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.foundation.permission.HHPermissionConstants
import com.didi.sdk.foundation.permission.KFPermissionConstants
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.SystemPermissionChecker
import java.lang.ref.WeakReference

/**
 * 录音权限：已授权时直接回调，未授权时按权限类型弹出对应的提示（0 订单异常卡片、1 上线、2 录音、3 去设置）。
 * 同一类型的提示正在显示时不再重复弹出。
 */
class RecordPermission {

    /** 各类型最近弹出的提示 */
    val fragmentCache = SparseArray<WeakReference<DialogFragment>>()

    private val pending = HashSet<Int>()

    fun request(activity: FragmentActivity, permission: Permission, callback: Callback?) {
        synchronized(pending) { pending.add(permission.type) }
        if (SystemPermissionChecker.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
            RecordPermissionHandleGranted(this, callback, permission)()
        } else {
            RecordPermissionHandleDenied(this, permission, callback, activity)()
        }
    }

    fun isPending(permission: Permission): Boolean = synchronized(pending) { permission.type in pending }

    fun clearPending(permission: Permission) {
        synchronized(pending) { pending.remove(permission.type) }
    }

    fun showOrderErrorCard(activity: FragmentActivity, callback: Callback?, permission: Permission): DialogFragment? =
        show(activity, permission, micDialogTitle(), if (hh()) HHPermissionConstants.micDialogContentTripCheck() else KFPermissionConstants.micDialogContentTripCheck())

    fun showOnlineDialog(activity: FragmentActivity, callback: Callback?, permission: Permission): DialogFragment? =
        show(activity, permission, micDialogTitle(), if (hh()) HHPermissionConstants.micDialogContentStartOff() else KFPermissionConstants.micDialogContentStartOff())

    fun showRecordDialog(activity: FragmentActivity, callback: Callback?, permission: Permission): DialogFragment? =
        show(activity, permission, micDialogTitle(), if (hh()) HHPermissionConstants.micDialogContentAutoEndOff() else KFPermissionConstants.micDialogContentAutoEndOff())

    fun showSettingsDialog(activity: FragmentActivity, callback: Callback?, permission: Permission): DialogFragment? =
        show(activity, permission,
            if (hh()) HHPermissionConstants.micWindowTitle() else KFPermissionConstants.micWindowTitle(),
            if (hh()) HHPermissionConstants.micWindowContent() else KFPermissionConstants.micWindowContent())

    private fun hh() = PermissionStrings.PermissionSelector().isHhPlatform

    private fun micDialogTitle() = if (hh()) HHPermissionConstants.micDialogTitle() else KFPermissionConstants.micDialogTitle()

    /** 页面已结束或同类提示正在显示时返回 null */
    private fun show(activity: FragmentActivity, permission: Permission, title: String, message: String): DialogFragment? {
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            return null
        }
        val shown = fragmentCache.get(permission.type)?.get()
        if (shown != null && shown.isAdded) {
            return null
        }
        val dialog = TipsDialog()
        dialog.arguments = Bundle().apply {
            putString(TipsDialog.KEY_TITLE, title)
            putString(TipsDialog.KEY_MESSAGE, message)
        }
        activity.supportFragmentManager.beginTransaction()
            .add(dialog, "record_permission_${permission.type}")
            .commitNowAllowingStateLoss()
        return dialog
    }

    /** 权限提示弹窗 */
    class TipsDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireArguments()
            return AlertDialog.Builder(requireContext())
                .setTitle(args.getString(KEY_TITLE))
                .setMessage(args.getString(KEY_MESSAGE))
                .setPositiveButton(android.R.string.ok, null)
                .create()
        }

        companion object {
            const val KEY_TITLE = "title"
            const val KEY_MESSAGE = "message"
        }
    }

    /** 录音事件上报：交给录音服务的上报器 */
    object Reporter {
        fun report(event: Int, value: String) {
            RecordService.getInstance().reporter?.reportWithMessage(event, value)
        }
    }

    companion object {
        private const val TRACK_KEY = "record_permission_expire_millis"

        @JvmStatic
        val instance: RecordPermission by lazy(RecordPermissionCompanionInstance.INSTANCE)

        @JvmField
        val reporter = Reporter

        @JvmStatic
        fun getTrackKey(recordPermission: RecordPermission): String = TRACK_KEY
    }
}
