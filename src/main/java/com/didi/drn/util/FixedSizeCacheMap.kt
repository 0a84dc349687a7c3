/*
 * With accessOrder true, get moves an entry to the end; with maxSize 2, put a, put b, get a, put c
 * evicts b.
 */
package com.didi.drn.util

/**
 * 容量固定的缓存：超过 maxSize 时丢弃最久未访问的一项。
 */
open class FixedSizeCacheMap<K, V>(private val maxSize: Int) :
    LinkedHashMap<K, V>(16, 0.75f, true) {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
