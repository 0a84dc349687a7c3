/*
 * Suspends while the current disk cache is pruned; does nothing when the cache is null.
 */
package com.didi.casper.core.loader.cache

/**
 * 启动时整理卡片磁盘缓存：删除过期数据，超出数量上限时裁剪
 */
object CasperCacheLoader {
    suspend fun loadCache() {
        CACasperCache.diskCache?.removeExpiredData()
    }
}
