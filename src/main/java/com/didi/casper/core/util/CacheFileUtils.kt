/*
 * Returns the directory as a File, first creating it and any missing parents.
 */
package com.didi.casper.core.util

import java.io.File

/**
 * 缓存目录：不存在时创建。
 */
object CacheFileUtils {
    @JvmStatic
    fun getDir(dir: String): File = File(dir).apply { if (!exists()) mkdirs() }
}
