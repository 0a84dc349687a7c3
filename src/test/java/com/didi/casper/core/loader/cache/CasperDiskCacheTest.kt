/*
 * Covers the on-disk card cache and the loader built on it. Each test writes into casper_cards
 * under the app cache dir. After each test that directory is deleted, and the shared diskCache and
 * the loader's downloader are restored to the values captured when the test instance was built,
 * because tests replace both. Cleanup removes expired files, and when the count is over maxCount
 * it also drops the oldest half by last-modified time.
 */
package com.didi.casper.core.loader.cache

import com.didi.casper.core.loader.CACasperLoader
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CasperDiskCacheTest {

    private val dir = File(RuntimeEnvironment.getApplication().cacheDir, "casper_cards")
    private val defaultCache = CACasperCache.diskCache
    private val defaultDownloader = CACasperLoader.downloader

    @After
    fun tearDown() {
        dir.deleteRecursively()
        CACasperCache.diskCache = defaultCache
        CACasperLoader.downloader = defaultDownloader
    }

    @Test
    fun overfullCacheDropsOldestHalf() = runBlocking {
        val cache = CALoaderDiskCache(CALoaderDiskCache.Config(dir.path, maxCount = 10))
        val now = System.currentTimeMillis()
        (0 until 11).forEach { i -> cache.put("card$i", byteArrayOf(1)).setLastModified(now - (11 - i) * 1000L) }

        cache.removeExpiredData()

        val left = dir.listFiles()!!.map { it.name }.toSet()
        // 11 entries exceed maxCount 10; dropping the 5 oldest leaves 6, card5 through card10.
        assertEquals(6, left.size)
        assertEquals((5 until 11).map { "card$it" }.toSet(), left)
    }

    @Test
    fun expiredEntriesAreRemovedFirst() = runBlocking {
        val cache = CALoaderDiskCache(CALoaderDiskCache.Config(dir.path, maxCount = 10, expireMillis = 60_000))
        // Backdated 120 s against a 60 s expiry, so only "old" is removed.
        cache.put("old", byteArrayOf(1)).setLastModified(System.currentTimeMillis() - 120_000)
        cache.put("new", byteArrayOf(1))
        cache.removeExpiredData()
        assertEquals(listOf("new"), dir.listFiles()!!.map { it.name })

        // clear reports success and removes the directory itself, not just its files.
        assertTrue(cache.clear())
        assertFalse(dir.exists())
    }

    @Test
    fun loaderUsesCacheThenDownloader() {
        CACasperCache.diskCache = CALoaderDiskCache(CALoaderDiskCache.Config(dir.path))
        // With no downloader, a cache miss loads nothing. With one, the returned bytes are written
        // to the cache and that file is returned.
        CACasperLoader.downloader = null
        assertNull(CACasperLoader.load("c1", mutableMapOf()))
        // The stub echoes the id and the download_source param, so the file shows which request
        // produced it.
        CACasperLoader.downloader = { id, params -> "$id:${params["download_source"]}".toByteArray() }
        val file = CACasperLoader.load("c1", mutableMapOf("download_source" to "preload"))!!
        assertEquals("c1:preload", file.readText())
        assertTrue(CACasperCache.isCached("c1"))
    }
}
