/*
 * Holds a replaceable process-wide disk cache; isCached treats an empty id, and any id while the
 * cache is null, as not cached.
 */
package com.didi.casper.core.loader.cache

import com.didi.sdk.business.api.ContextProvider
import java.io.File

/**
 * 进程内的卡片模板磁盘缓存入口：默认放在应用缓存目录的 casper_cards 下；置为 null 时什么都不缓存。
 */
object CACasperCache {
    /**
     * Built when the object is first used, so the context provider must already have an app
     * context by then.
     */
    @Volatile
    var diskCache: CALoaderDiskCache? = CALoaderDiskCache(
        CALoaderDiskCache.Config(File(ContextProvider.getInstance().appContext.cacheDir, "casper_cards").path)
    )

    @JvmStatic
    fun isCached(cardId: String): Boolean = cardId.isNotEmpty() && diskCache?.get(cardId) != null
}
