/*
 * Declares a hook that takes the result of setting online status and returns true when the
 * strategy takes over handling it.
 */
package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

/**
 * 仅用于拦截状态设置的统一处理 返回值是表示是否拦截处理 注意业务拦截后务必回调对应结果
 */
abstract class AbsInterceptHandleStrategy {

    abstract fun handleIntercept(
        isStartOff: Boolean, // 是否是开车设置
        result: OnlineStateBusinessServiceProvider.SetOnlineStatusResponse?,
        callback: Callback?
    ): Boolean
}
