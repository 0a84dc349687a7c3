/*
 * Copies a point's id, display name, address and coordinates into a new common-address object used
 * for the home or work slots.
 */
package com.sdk.address.util

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * 地址点转为家/公司常用地址
 */
object PoiConverter {
    @JvmStatic
    fun convert(rpcPoi: RpcPoi?): RpcCommonPoi? {
        // A null point, or a point without base_info, yields null rather than an empty object.
        val base = rpcPoi?.base_info ?: return null
        return RpcCommonPoi().apply {
            poi_id = base.poi_id
            displayName = base.displayname
            address = base.address
            latitude = base.lat
            longitude = base.lng
        }
    }
}
