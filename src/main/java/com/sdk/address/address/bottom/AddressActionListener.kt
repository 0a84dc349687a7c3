/*
 * Callbacks that a host implements to react when an address row is clicked, reported as wrong, or
 * removed from the list.
 */
package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

interface AddressActionListener {
    fun onPoiClick(
        isRec: Boolean,
        poi: RpcPoi,
        selectTrack: RpcRecSug.fiftytworlvfgrgx_2?,
        position: Int,
        subIndex: Int
    )

    fun onPoiReport(poi: RpcPoi, logCallback: AddressCallback?)

    fun onPoiRemove(poi: RpcPoi)
}
