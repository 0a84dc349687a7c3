/*
 * Exposes the handler's isReady() as a no-argument function returning Boolean.
 */
package com.peltelin.driver.home

internal class RewardInfoReadyLambda(
    private val handler: HomeRepository.RequestHandler
) : () -> Boolean {
    override fun invoke() = isRewardInfoReady()

    private fun isRewardInfoReady() = handler.isReady()
}
