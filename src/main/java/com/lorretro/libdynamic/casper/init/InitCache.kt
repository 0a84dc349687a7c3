/*
 * Loads the Casper cache through CasperCacheLoader from a suspending CoroutineScope extension.
 */
package com.lorretro.libdynamic.casper.init

import com.didi.casper.core.loader.cache.CasperCacheLoader
import kotlinx.coroutines.CoroutineScope

/**
 * 初始化casper缓存
 */
suspend fun CoroutineScope.initCache() {
    CasperCacheLoader.loadCache()
}
