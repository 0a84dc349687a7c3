/*
 * Maps DRNInstanceInfo keys to objects from ReactInstanceFactory.create(), in a FixedSizeCacheMap
 * built with maxSize.
 */
package com.didi.drn.instancepool

import com.didi.drn.datamodel.BundleKey
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.util.FixedSizeCacheMap
import com.facebook.react.ReactInstanceManager

class ReactInstanceCachePool(private val maxSize: Int)
    : FixedSizeCacheMap<DRNInstanceInfo, Any>(maxSize) {

    fun cacheReactInstance(instance: DRNInstanceInfo) {
        // A new instance is created on every call, even when the key is already present.
        put(instance, ReactInstanceFactory.create())
    }

    fun acquireReactInstance(key: BundleKey): ReactInstanceManager? {
        return null
    }

}
