/*
 * Singleton holding a thread-safe queue of broadcast orders for other code to fill and drain. It
 * also signals a successful accept with a sound followed by a toast.
 */
package com.didi.sdk.business.core.broadorder

import android.media.MediaPlayer
import androidx.annotation.RawRes
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 广播单：待展示的订单队列与抢单成功提示（提示音 + toast）
 */
class BroadOrderManager private constructor() {

    private val broadOrderQueue: Queue<BroadOrder> = ConcurrentLinkedQueue()

    fun getBroadOrderQueue(): Queue<BroadOrder> = broadOrderQueue

    /**
     * 抢单成功提示：播放 soundRes 并提示
     */
    fun showBroadOrderTip(order: BroadOrder, @RawRes soundRes: Int) {
        // Returns silently, with neither sound nor toast, when no app context is available.
        val context = BusinessApi.getInstance().getAppContext() ?: return
        try {
            // create returns null when the resource cannot be prepared, and then nothing plays.
            // The player releases itself once playback completes.
            MediaPlayer.create(context, soundRes)?.apply {
                setOnCompletionListener { it.release() }
                start()
            }
        } catch (e: RuntimeException) {
            // A sound failure is only logged with the order id, and the toast below still shows.
            ApiLogger.getInstance().error(TAG, "play tip sound failed: " + order.mOid, e)
        }
        ToastService.getInstance().showToast(context.getString(R.string.hh_broadorder_accept_succeed_tip))
    }

    companion object {
        private const val TAG = "BroadOrderManager"
        private val INSTANCE = BroadOrderManager()

        @JvmStatic
        fun getInstance(): BroadOrderManager = INSTANCE
    }
}
