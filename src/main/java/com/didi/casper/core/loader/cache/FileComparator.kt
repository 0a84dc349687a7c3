/*
 * Orders by ascending lastModified; files with equal times compare as 0, so the sort decides their
 * order.
 */
package com.didi.casper.core.loader.cache

import java.io.File

/**
 * 按最后修改时间排序，最旧的在前（超量时先删）。
 */
internal class FileComparator : Comparator<File> {
    override fun compare(a: File, b: File): Int = a.lastModified().compareTo(b.lastModified())
}
