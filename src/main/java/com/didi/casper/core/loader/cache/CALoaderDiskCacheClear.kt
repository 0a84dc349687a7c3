package com.didi.casper.core.loader.cache

import com.didi.casper.core.util.CacheFileUtils
import kotlin.io.deleteRecursively
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the whole disk cache directory; returns whether the deletion succeeded.
 */
internal class CALoaderDiskCacheClear(
    private val diskCache: CALoaderDiskCache
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // Also removes the directory itself; false means deletion stopped partway and some files
        // may remain.
        return CacheFileUtils.getDir(diskCache.config.dir).deleteRecursively()
    }
}
