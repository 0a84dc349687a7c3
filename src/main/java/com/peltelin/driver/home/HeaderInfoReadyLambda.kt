/*
 * Exposes the handler's isReady() as a no-argument function returning Boolean.
 */
package com.peltelin.driver.home

internal class HeaderInfoReadyLambda(
    private val handler: HomeRepository.RequestHandler
) : () -> Boolean {
    override fun invoke() = isHeaderInfoReady()

    private fun isHeaderInfoReady() = handler.isReady()
}
