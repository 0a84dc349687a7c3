package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import com.didi.sdk.tpush.IConnectionRspListener

/**
 * 长连接结果监听：连上为 1，断开为 -1，交给 PushConnService 更新前台通知
 */
class PushConnStateListener(private val context: Context) : IConnectionRspListener {

    /** 需要重新取推送票据时的结果回调 */
    interface Callback {
        fun onSuccess()
        fun onError(code: Int)
    }

    override fun onConnection(retCode: Int) {
        PushConnService.onStateChanged(if (retCode == 0) 1 else -1)
    }
}
