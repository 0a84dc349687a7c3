/*
 * Exposes the handler's requestCode() as a no-argument function returning Int.
 */
package com.peltelin.driver.home

internal class RewardInfoCodeLambda(
    private val handler: HomeRepository.RequestHandler
) : () -> Int {
    override fun invoke() = getRewardInfoCode()

    private fun getRewardInfoCode() = handler.requestCode()
}
