/*
 * Exposes the handler's requestCode() as a no-argument function returning Int.
 */
package com.peltelin.driver.home

internal class LocInfoCodeLambda(
    private val handler: HomeRepository.RequestHandler
) : () -> Int {
    override fun invoke() = getLocInfoCode()

    private fun getLocInfoCode() = handler.requestCode()
}
