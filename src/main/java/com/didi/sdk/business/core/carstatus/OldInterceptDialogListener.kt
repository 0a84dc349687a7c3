/*
 * Listener for the older intercept dialog. Confirm opens the status data's left_url and cancel
 * opens its right_url. Both handlers then dismiss the dialog.
 */
package com.didi.sdk.business.core.carstatus

import android.content.Context
import com.didi.sdk.business.api.FragmentPageResolver
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.view.dialog.DialogHandle
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.TextUtil

class OldInterceptDialogListener(private val statusData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
                                 private val dialogHandle: DialogHandle,
                                 private val context: Context?) : KfDialog.ButtonListener {

    override fun onConfirm() {
        // In both handlers, navigation happens before dismissal.
        openUrl(statusData.left_url)
        dialogHandle.dismiss()
    }

    override fun cancel() {
        openUrl(statusData.right_url)
        dialogHandle.dismiss()
    }

    fun openUrl(url: String?) {
        // Opening a page needs a non-null context and a non-empty url. Otherwise nothing opens,
        // but the calling handler still dismisses the dialog.
        if (context != null && !TextUtil.isEmpty(url)) {
            FragmentPageResolver.getInstance().openPage(context, url)
        }
    }
}
