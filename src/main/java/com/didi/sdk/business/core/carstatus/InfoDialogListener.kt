/*
 * Confirm handler for an online-status info dialog. It opens either the right or the left link of
 * the status data, as chosen by showRight when the listener is built, and then dismisses the
 * dialog. Cancel does nothing.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.FragmentPageResolver
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogHandle
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class InfoDialogListener(private val showRight: Boolean,
                         private val statusData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
                         private val context: Context?,
                         private val dialogHandle: DialogHandle) : KfDialog.ButtonListener {

    override fun onConfirm() {
        // showRight=true opens right_url; showRight=false opens left_url.
        val url = if (showRight) statusData.right_url else statusData.left_url
        // A null context or an empty url skips navigation, but the dialog is still dismissed.
        if (!TextUtil.isEmpty(url) && context != null) {
            FragmentPageResolver.getInstance().openPage(context, url)
        }
        dialogHandle.dismiss()
    }

    /**
     * Cancel neither navigates nor dismisses the dialog.
     */
    override fun cancel() {

    }

}
