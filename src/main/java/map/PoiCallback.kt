/*
 * Delivers RpcPoi addresses and a separate finish signal to the implementer.
 */
package map

import com.sdk.poibase.model.RpcPoi

interface PoiCallback {

    fun onAddress(address: RpcPoi)

    fun finish()

}
