/*
 * Dialog callback for the start-off intercept. Confirming asks the online state service to start
 * off.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService

/**
 * 发车拦截实现接口
 */
class StartOffInterceptCallback : DialogServiceProvider.DialogCallback<Any?>() {
    /**
     * Only confirm is overridden; the other callbacks keep the base class behavior.
     */
    override fun onConfirm(dialogOrderId: String?, response: Any?, key: String?) {
        OnlineStateBusinessService.getInstance().startOff()
    }
}
