/*
 * Exposes the handler's isReady() as a no-argument function returning Boolean.
 */
package com.peltelin.driver.home

internal class LocInfoReadyLambda(
    private val handler: HomeRepository.RequestHandler
) : () -> Boolean {
    override fun invoke() = isLocInfoReady()

    private fun isLocInfoReady() = handler.isReady()
}
