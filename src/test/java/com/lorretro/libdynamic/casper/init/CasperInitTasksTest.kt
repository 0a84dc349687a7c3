/*
 * Tests the Casper init tasks against the process-wide CACasperCache.diskCache and
 * CACasperLoader.downloader, which the tests replace. The fields capture the defaults when the
 * test instance is built, and tearDown restores them so later tests see the originals.
 */
package com.lorretro.libdynamic.casper.init

import com.didi.casper.core.loader.CACasperLoader
import com.didi.casper.core.loader.cache.CACasperCache
import com.didi.casper.core.loader.cache.CALoaderDiskCache
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CasperInitTasksTest {

    private val defaultCache = CACasperCache.diskCache
    private val defaultDownloader = CACasperLoader.downloader

    @After
    fun tearDown() {
        CACasperCache.diskCache = defaultCache
        CACasperLoader.downloader = defaultDownloader
    }

    @Test
    fun previewRequestModelFactoryMakesFreshModels() {
        val a = CasperCardsPreviewModelFactory()
        val b = CasperCardsPreviewModelFactory()
        assertTrue(a !== b)
        assertTrue(a.cardIds.isEmpty())
        val calls = mutableListOf<String>()
        // The recording downloader returns null and logs each id, so an empty log means
        // casperCardsPreviewDownload requested no card.
        CACasperLoader.downloader = { id, _ -> calls.add(id); null }
        runBlocking { casperCardsPreviewDownload() }
        assertEquals(emptyList<String>(), calls)
        // onActivityChangedTask is run only to show that it completes without throwing.
        runBlocking { onActivityChangedTask() }
    }

    @Test
    fun initCacheDropsExpiredTemplates() {
        val dir = kotlin.io.path.createTempDirectory("casper").toFile()
        // With expireMillis 1000, a file aged 10,000 ms is well past expiry, while a file written
        // just now is inside it.
        val cache = CALoaderDiskCache(CALoaderDiskCache.Config(dir.path, expireMillis = 1000))
        CACasperCache.diskCache = cache
        try {
            // put returns the stored file, whose modification time is moved back to age the entry.
            cache.put("old", byteArrayOf(1)).setLastModified(System.currentTimeMillis() - 10_000)
            cache.put("new", byteArrayOf(2))
            runBlocking { initCache() }
            assertEquals(null, cache.get("old"))
            assertTrue(cache.get("new") != null)
        } finally {
            dir.deleteRecursively()
        }
    }
}
