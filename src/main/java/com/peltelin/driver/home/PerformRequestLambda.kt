/*
 * Starts the home requests selected by bit flags on the handler, counting each request created in
 * the handler's pending counter.
 */
package com.peltelin.driver.home

import com.didi.sdk.business.api.LocationService

internal class PerformRequestLambda(
    private val handler: HomeRepository.RequestHandler
) : () -> Unit {
    override fun invoke() = dispatchRequests()

    private fun dispatchRequests() {
        // Resets the counter before dispatching, so counts from an earlier run do not carry over.
        handler.pendingCount().set(0)
        // Flags 2 and 4 share one location request. If locInfo() returns null, both flags are
        // cleared and null is stored. For example, flags 6 with no request leave the counter at 0.
        if (handler.hasFlag(2) || handler.hasFlag(4)) {
            // loc
            handler.setLocInfoRequest(
                handler.locInfo()
                    ?.also { handler.pendingCount().incrementAndGet() }
                    ?: run {
                        handler.clearFlag(2)
                        handler.clearFlag(4)
                        null
                    }
            )
        }

        // Flag 8 registers a location listener that holds this lambda.
        if (handler.hasFlag(8)) {
            // register location callback
            LocationService.getInstance().addListener(LocationCallback(this))
        }

        // The header (32) and hot map (512) requests follow the same rule: a non-null request adds
        // one to the counter, while null clears its flag and stores null.
        if (handler.hasFlag(32)) {
            // header
            handler.setHeaderInfoRequest(
                handler.headerInfo()
                    ?.also { handler.pendingCount().incrementAndGet() }
                    ?: run { handler.clearFlag(32); null }
            )
        }

        if (handler.hasFlag(512)) {
            // hotmap
            handler.setHotMapRequest(
                handler.hotMapInfo()
                    ?.also { handler.pendingCount().incrementAndGet() }
                    ?: run { handler.clearFlag(512); null }
            )
        }

        // Flag 64 calls finishRequests() in this same pass, after every selected request above has
        // been set.
        if (handler.hasFlag(64)) {
            handler.finishRequests()
        }
    }
}
