/*
 * Change callbacks fired by PoiRepository; each of its setters and clears calls exactly one of
 * these methods on every observer.
 */
package ce0

import com.sdk.poibase.model.RpcPoi

/**
 * 家、公司地址变化的观察者
 */
interface PoiObserver {
    fun onHomePoiChanged(rpcPoi: RpcPoi?)

    fun onCompanyPoiChanged(rpcPoi: RpcPoi?)

    fun onAllPoisCleared()

    fun onPoisChanged(homePoi: RpcPoi?, companyPoi: RpcPoi?)

    fun onCompanyPoiCleared()

    /** 家地址被清除 */
    fun onPoiCleared()
}
