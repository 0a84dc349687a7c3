/*
 * Exercises two Kotlin extensions: isHttpUrl on a nullable String, and highLight on a TextView,
 * which treats braces as markers.
 */
package com.kf.universal.pay.onecar.util

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConstantKitTest {

    @Test
    fun httpUrlCheckIgnoresCase() {
        assertTrue("HTTPS://a".isHttpUrl())
        assertFalse("ftp://a".isHttpUrl())
        // A null receiver answers false instead of throwing.
        assertFalse((null as String?).isHttpUrl())
    }

    @Test
    fun highlightColorsBracedPartAndBlankHidesView() {
        val tv = TextView(RuntimeEnvironment.getApplication())
        // Worked case: "省{5元}" loses its two braces and leaves three characters. One
        // ForegroundColorSpan starts at index 1, where the braced text began, and the call returns
        // true.
        assertTrue(tv.highLight("省{5元}", color = Color.RED))
        assertEquals("省5元", tv.text.toString())
        val spans = (tv.text as Spanned).getSpans(0, tv.text.length, ForegroundColorSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(1, (tv.text as Spanned).getSpanStart(spans[0]))
        // Whitespace-only text returns false and hides the view.
        assertFalse(tv.highLight("  "))
        assertEquals(View.GONE, tv.visibility)
    }
}
