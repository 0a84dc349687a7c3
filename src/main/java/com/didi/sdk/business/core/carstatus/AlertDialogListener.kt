/*
 * Handles both buttons of a dialog that is built from optional button descriptions. Each described
 * button notifies the optional callback and opens that button's page, if it has one. The dialog is
 * then dismissed.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.FragmentPageResolver
import com.didi.sdk.business.view.dialog.DialogHandle
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class AlertDialogListener constructor(private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?, private val callback: DialogServiceProvider.Callback<Any>?, private val activity: Activity, private val dialogHandle: DialogHandle, private val cancelButtonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?) : KfDialog.ButtonListener {
    override fun onConfirm() {
        // When buttonInfo is null, the callback and page opening are skipped, but the dialog is
        // still dismissed below.
        if (buttonInfo != null) {
            val clickEvent = buttonInfo.clickEvent
            callback?.onConfirm(null, null, null)
            // The callback runs before any navigation. A null or empty url means no page is
            // opened.
            if (!TextUtil.isEmpty(buttonInfo.url)) {
                FragmentPageResolver.getInstance().openPage(activity, buttonInfo.url)
            }
        }
        // Dismissal happens whether or not buttonInfo was present, so confirm never leaves the
        // dialog open.
        dialogHandle.dismiss()
    }

    override fun cancel() {
        // Mirrors onConfirm, but uses the cancel button's description and reports through the
        // callback's onCancel.
        if (cancelButtonInfo != null) {
            val clickEvent = cancelButtonInfo.clickEvent
            callback?.onCancel(null, null, null)
            if (!TextUtil.isEmpty(cancelButtonInfo.url)) {
                FragmentPageResolver.getInstance().openPage(activity, cancelButtonInfo.url)
            }
        }
        dialogHandle.dismiss()
    }

}
