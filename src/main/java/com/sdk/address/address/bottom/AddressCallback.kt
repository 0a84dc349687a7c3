package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi

/**
 * 一行地址被移出列表（删除或报错后）
 */
interface AddressCallback {
    fun onRemove(poi: RpcPoi?)
}
