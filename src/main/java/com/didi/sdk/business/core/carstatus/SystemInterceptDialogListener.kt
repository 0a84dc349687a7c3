/*
 * Button listener for a system intercept dialog with one described button. Confirm notifies the
 * optional callback, opens the button's url if present, and dismisses the dialog. Cancel does
 * nothing.
 */
package com.didi.sdk.business.core.carstatus

import android.app.Activity
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.FragmentPageResolver
import com.didi.sdk.business.view.dialog.DialogHandle
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class SystemInterceptDialogListener constructor(private val buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo?, private val callback: DialogServiceProvider.Callback<Any>?, private val activity: Activity, private val dialogHandle: DialogHandle) : KfDialog.ButtonListener {
    override fun onConfirm() {
        // When buttonInfo is null, the callback and navigation are skipped, and the dialog is
        // still dismissed below.
        if (buttonInfo != null) {
            val clickEvent = buttonInfo.clickEvent
            callback?.onConfirm(null, null, null)
            if (!TextUtil.isEmpty(buttonInfo.url)) {
                FragmentPageResolver.getInstance().openPage(activity, buttonInfo.url)
            }
        }
        dialogHandle.dismiss()
    }

    /**
     * Cancel leaves the dialog open and calls no callback.
     */
    override fun cancel() {}

}
