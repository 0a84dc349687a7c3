package com.didi.casper.core.loader.cache

/**
 * 进程内的卡片模板磁盘缓存入口；未设置磁盘缓存时什么都没有缓存。
 */
object CACasperCache {
    @Volatile
    var diskCache: CALoaderDiskCache? = null

    @JvmStatic
    fun isCached(cardId: String): Boolean = cardId.isNotEmpty() && diskCache?.get(cardId) != null
}
