/*
 * Starts the strive-order check for one order id, and CheckStriveOrderCallback reports the outcome
 * to the block as true or false.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import com.didi.sdk.business.core.sfc.home.api.SFCHomeBiz

internal class CheckStriveOrderTask(
    private val oid: String,
    private val checkResultBlock: (couldStrive: Boolean) -> Unit,
) {

    suspend fun run() {
        SFCHomeBiz.checkStriveOrder(oid, CheckStriveOrderCallback(checkResultBlock))
    }
}
