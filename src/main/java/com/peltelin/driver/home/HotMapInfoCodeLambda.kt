/*
 * Exposes the handler's requestCode() as a no-argument function returning Int.
 */
package com.peltelin.driver.home

internal class HotMapInfoCodeLambda(
    private val handler: HomeRepository.RequestHandler
) : () -> Int {
    override fun invoke() = getHotMapInfoCode()

    private fun getHotMapInfoCode() = handler.requestCode()
}
