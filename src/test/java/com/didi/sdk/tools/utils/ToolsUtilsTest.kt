/*
 * Robolectric tests for small utilities: color alpha, hex and parsing extensions, string-to-int
 * and pinyin conversion, date formatting, file write and read helpers, delayed runnables and a
 * bold span helper. Main-thread posts are driven by idling Robolectric's main looper.
 * scheduleRunnable is awaited with a latch while the test thread blocks.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.os.Looper
import android.text.SpannableString
import android.text.style.StyleSpan
import com.didi.sdk.tools.utils.ktx.colorToHex
import com.didi.sdk.tools.utils.ktx.parseColorOrDefault
import com.didi.sdk.tools.utils.ktx.toIntOrNull
import com.didi.sdk.tools.utils.ktx.toPinyin
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolsUtilsTest {

    @Test
    fun colourAlphaAndHex() {
        // applyAlpha swaps only the alpha byte: 128 is 0x80, so 0xFF336699 becomes 0x80336699.
        assertEquals(0x80336699.toInt(), ColorUtils.applyAlpha(0xFF336699.toInt(), 128))
        assertEquals("#FF336699", 0xFF336699.toInt().colorToHex())
        // A six-digit color parses as fully opaque, so alpha 0xFF is added; unparseable input such
        // as red1 gives the supplied default.
        assertEquals(0xFFFF0000.toInt(), "#FF0000".parseColorOrDefault())
        assertEquals(7, "red1".parseColorOrDefault(7))
    }

    @Test
    fun stringExtensions() {
        // These calls use the project's ktx toIntOrNull imported above, not the standard library
        // one.
        assertEquals(12, "12".toIntOrNull())
        assertNull("x".toIntOrNull())
        // With true every character is converted and the syllables are joined; with false only the
        // first character's syllable comes back; blank input gives null.
        assertEquals("zhongguo", "中国".toPinyin(true))
        assertEquals("zhong", "中国".toPinyin(false))
        assertNull(" ".toPinyin(true))
    }

    @Test
    fun dateFormatting() {
        // 3725000 ms is 1 h 2 min 5 s; the hour is dropped, giving 02:05, so minutes are kept
        // modulo 60.
        assertEquals("02:05", DateUtils.formatMmSs(3725000))
        // A zero time with a null pattern yields an empty string.
        assertEquals("", DateUtils.format2(0, null))
        // 2024-01-01 15:59 and 16:01 UTC fall on two days in GMT+8
        assertFalse(DateUtils.isSameDay(1704124740000, 1704124860000))
        // 16:01 and 17:01 UTC both fall on the second day in GMT+8, so they count as the same day.
        assertTrue(DateUtils.isSameDay(1704124860000, 1704124860000 + 3600_000))
    }

    @Test
    fun fileWriteAndRead() {
        val file = File.createTempFile("ioutil", ".txt")
        assertTrue(IoUtil.FileOps.writeBytes("abc".toByteArray(), file.path))
        assertEquals("abc", IoUtil.readFile(file.path))
        // A null path makes writeBytes return false instead of throwing, and reading a missing
        // file gives null.
        assertFalse(IoUtil.FileOps.writeBytes("x".toByteArray(), null))
        assertNull(IoUtil.readFile(file.path + ".missing"))
        // closeQuietly accepts a null receiver and returns null for it.
        assertNull((null as java.io.Closeable?).closeQuietly())
    }

    @Test
    fun scheduleRunnableWaitsForItsDelay() {
        val latch = CountDownLatch(1)
        val start = System.nanoTime()
        var ranAfter = 0L
        Runnable {
            ranAfter = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
            latch.countDown()
        }.scheduleRunnable(250)
        // The test thread blocks on the latch for up to 5 seconds, so the Runnable has to run on
        // another thread to count it down.
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        // Elapsed time is measured from before scheduling, so it must be at least the 250 ms
        // delay.
        assertTrue("ran after $ranAfter ms", ranAfter >= 250)
    }

    @Test
    fun mainActionsCanBeRepostedAndRemoved() {
        var runs = 0
        val action: () -> Unit = { runs++ }
        action.postMainActionWithDelay(100)
        action.removeMainAction()
        // Idling past the 100 ms delay would have run the action if removeMainAction had not
        // cancelled it.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(0, runs)

        // a repost replaces the earlier post of the same action
        action.postMainActionDelayed(100)
        action.postMainActionDelayed(100)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        assertEquals(1, runs)
    }

    @Test
    fun boldSpanCoversTheRange() {
        // setBold adds one StyleSpan over the half-open range 0 to 1, covering only the first
        // character.
        val text = SpannableString("abc").setBold(0, 1)
        val spans = text.getSpans(0, 3, StyleSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(Typeface.BOLD, spans[0].style)
        assertArrayEquals(intArrayOf(0, 1), intArrayOf(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])))
    }
}
