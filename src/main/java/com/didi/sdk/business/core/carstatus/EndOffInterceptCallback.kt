/*
 * Callback for the end-off intercept dialog. Confirming may send an end-off request, depending on
 * the intercept data. Both confirm and cancel clear the shared EndOffInterveneDialog.isShowing
 * flag.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

/**
 * 收车拦截弹窗回调
 */
class EndOffInterceptCallback : DialogServiceProvider.DialogCallback<Any?> {
    override fun onConfirm(dialogOrderId: String?, response: Any?, key: String?) {
        val data = interceptData
        // Only type 1 calls endOff with freshly created default params. Any other type just closes
        // out the intercept.
        if (data.type == 1) {
            OnlineStateBusinessService.getInstance().endOff(OnlineStateBusinessServiceProvider.EndOffParams.create())
        }
        // The flag is reset after the optional endOff call, and the same reset happens in
        // onCancel, so answering the dialog either way clears it.
        EndOffInterveneDialog.isShowing = false
    }

    override fun onCancel(dialogOrderId: String?, response: Any?, key: String?) {
        EndOffInterveneDialog.isShowing = false
    }

    constructor(interceptData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData) : super() {
        this.interceptData = interceptData
    }

    /**
     * Set once in the constructor and read only in onConfirm.
     */
    val interceptData: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData
}
