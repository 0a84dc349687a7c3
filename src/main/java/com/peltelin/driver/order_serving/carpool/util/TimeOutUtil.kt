/*
 * A one-shot timer on the main looper that reports a synthetic errno -1 error to a request
 * callback when time runs out.
 */
package com.peltelin.driver.order_serving.carpool.util

import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * 请求超时计时：到时（默认 10 秒）先以超时错误回调 onReceiveError，之后 isTimeOut 为 true，迟到的响应据此丢弃
 */
class TimeOutUtil(private val timeoutMillis: Long = 10_000L) {

    private val handler = Handler(Looper.getMainLooper())
    @Volatile
    private var timeOut = false
    private var task: Runnable? = null

    fun isTimeOut(): Boolean = timeOut

    fun startTimer(callback: NetRequestCallback<*>) {
        // Starting again cancels any pending task and resets the flag, so one instance tracks only
        // the latest request.
        cancelTimer()
        timeOut = false
        val r = Runnable {
            task = null
            val error = BaseNetResponse()
            error.errno = -1
            error.errmsg = "timeout"
            // timeOut is set only after the callback returns, so isTimeOut() still reads false
            // inside onReceiveError.
            callback.onReceiveError(null, error)
            timeOut = true
        }
        task = r
        handler.postDelayed(r, timeoutMillis)
    }

    fun cancelTimer() {
        task?.let { handler.removeCallbacks(it) }
        task = null
    }
}
