/*
 * Exposes the handler's requestCode() as a no-argument function returning Int.
 */
package com.peltelin.driver.home

internal class HeaderInfoCodeLambda(
    private val handler: HomeRepository.RequestHandler
) : () -> Int {
    override fun invoke() = getHeaderInfoCode()

    private fun getHeaderInfoCode() = handler.requestCode()
}
