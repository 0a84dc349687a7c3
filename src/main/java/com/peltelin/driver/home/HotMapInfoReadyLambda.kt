/*
 * Exposes the handler's isReady() as a no-argument function returning Boolean.
 */
package com.peltelin.driver.home

internal class HotMapInfoReadyLambda(
    private val handler: HomeRepository.RequestHandler
) : () -> Boolean {
    override fun invoke() = isHotMapInfoReady()

    private fun isHotMapInfoReady() = handler.isReady()
}
