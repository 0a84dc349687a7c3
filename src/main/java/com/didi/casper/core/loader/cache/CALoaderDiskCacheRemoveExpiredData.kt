/*
 * Cleans the disk cache directory in two passes: it deletes each top-level entry the cache reports
 * expired, then, if more entries remain than config.maxCount, deletes half of them in
 * FileComparator order; it returns null only when the second listing fails.
 */
package com.didi.casper.core.loader.cache

import com.didi.casper.core.util.CacheFileUtils
import java.io.File
import kotlin.collections.take
import kotlin.io.deleteRecursively
import kotlinx.coroutines.CoroutineScope

@Suppress("MagicNumber", "LongMethod")
internal class CALoaderDiskCacheRemoveExpiredData(
    private val diskCache: CALoaderDiskCache
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val filesOri = CacheFileUtils.getDir(diskCache.config.dir).listFiles()
        if (filesOri != null) {
            val files = filesOri.asList()
            val expiredList = ArrayList<File>()
            for (file in files) {
                if (diskCache.isExpired(file)) {
                    expiredList.add(file)
                }
            }
            // 删除过期文件
            for (file in expiredList) {
                file.deleteRecursively()
            }
        }
        // The directory is listed again so the count check sees only the entries that survived the
        // expiry pass.
        val newFileListOri = CacheFileUtils.getDir(diskCache.config.dir).listFiles()
        return newFileListOri?.let { newFileList ->
            val cacheFileList = newFileList.asList()
            if (cacheFileList.size > diskCache.config.maxCount) {
                // Integer division: with 11 entries and maxCount 10, the first 5 after sorting are
                // deleted, leaving 6.
                val deleteList = cacheFileList.sortedWith(FileComparator()).take(
                    cacheFileList.size / 2
                )
                // 删除缓存文件
                for (file in deleteList) {
                    file.deleteRecursively()
                }
            }
            Unit
        }
    }
}
