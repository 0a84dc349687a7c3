/*
 * Cancels a home request batch: it marks the handler cancelled, tells its listener with null, and
 * cancels the header, hot map, location and reward requests.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.NetRequestManager as NetManager

internal class CancelRequestsLambda(
    private val handler: HomeRepository.RequestHandler
) : () -> Unit {
    override fun invoke() = cancelRequests()

    private fun cancelRequests() {
        // A call made after the cancelled flag is set returns at once, so the listener is not
        // notified again.
        if (handler.cancelled().get()) {
            return
        }
        handler.cancelled().set(true)
        handler.notifyListener(null)
        NetManager.getInstance().cancel(handler.headerInfoRequest())
        NetManager.getInstance().cancel(handler.hotMapRequest())
        NetManager.getInstance().cancel(handler.locInfoRequest())
        NetManager.getInstance().cancel(handler.rewardRequest())
    }
}
