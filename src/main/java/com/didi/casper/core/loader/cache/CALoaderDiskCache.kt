/*
 * Stores each key as one file under config.dir, creating the directory on demand; get returns only
 * files that exist, and put overwrites.
 */
package com.didi.casper.core.loader.cache

import com.didi.casper.core.util.CacheFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 卡片模板的磁盘缓存：每个模板一个文件（或目录），超过有效期的过期，条目超过 maxCount 时删去最旧的一半。
 */
class CALoaderDiskCache(val config: Config) {

    /**
     * Defaults are 10 entries and 7 days, that is 604,800,000 ms.
     */
    class Config(
        val dir: String,
        val maxCount: Int = 10,
        val expireMillis: Long = 7L * 24 * 60 * 60 * 1000
    )

    /**
     * Strictly older than the limit: a file exactly 7 days old is still valid.
     */
    fun isExpired(file: File): Boolean =
        System.currentTimeMillis() - file.lastModified() > config.expireMillis

    /**
     * get does not check expiry, so an expired file keeps being returned until cleanup removes it.
     */
    fun get(key: String): File? = File(CacheFileUtils.getDir(config.dir), key).takeIf { it.exists() }

    /**
     * writeBytes replaces any earlier content and updates lastModified, which resets the file's
     * age.
     */
    fun put(key: String, bytes: ByteArray): File =
        File(CacheFileUtils.getDir(config.dir), key).apply { writeBytes(bytes) }

    /** 删去过期条目，并把条目数控制在 maxCount 以内 */
    suspend fun removeExpiredData(): Unit? = withContext(Dispatchers.IO) {
        CALoaderDiskCacheRemoveExpiredData(this@CALoaderDiskCache).invoke(this)
    }

    /** 清空缓存目录 */
    suspend fun clear(): Boolean = withContext(Dispatchers.IO) {
        CALoaderDiskCacheClear(this@CALoaderDiskCache).invoke(this)
    }
}
