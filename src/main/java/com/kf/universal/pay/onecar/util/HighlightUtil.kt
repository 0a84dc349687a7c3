/*
 * Turns a brace-marked template into styled text: each brace pair is removed and its inner text
 * styled, then one optional index range of the result is coloured.
 */
package com.kf.universal.pay.onecar.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import androidx.annotation.ColorInt

/**
 * 文案高亮：文本中用 {} 包住的片段为主要高亮片段（去掉括号后着色，可设字号、字体、加粗）；
 * secondPart 再按下标范围给去括号后的文本着色
 */
object HighlightUtil {

    /**
     * 第二段高亮：[start, end) 为去掉 {} 后的文本下标
     */
    class HighlightRange(val start: Int, val end: Int, @ColorInt val color: Int)

    /**
     * Each '{' pairs with the next '}' after it. Text between pairs is copied plain, and once no
     * full pair remains, the rest, lone braces included, is copied unchanged.
     */
    fun highlightWithTextSize(
        dataString: String,
        dp: Int,
        @ColorInt color: Int,
        font: Typeface?,
        mainIsBold: Boolean,
        secondPart: HighlightRange?
    ): CharSequence {
        val builder = SpannableStringBuilder()
        var i = 0
        while (i < dataString.length) {
            val open = dataString.indexOf('{', i)
            val close = if (open >= 0) dataString.indexOf('}', open + 1) else -1
            if (open < 0 || close < 0) {
                builder.append(dataString.substring(i))
                break
            }
            builder.append(dataString.substring(i, open))
            val start = builder.length
            // For example, "pay {5} yuan" gives "pay 5 yuan" with spans over [4, 5), and "{a{b}"
            // gives a styled "a{b", because the inner '{' is plain text.
            builder.append(dataString.substring(open + 1, close))
            val end = builder.length
            if (end > start) {
                builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The true flag reads dp as density-independent pixels; a value of zero or less
                // keeps the inherited size.
                if (dp > 0) builder.setSpan(AbsoluteSizeSpan(dp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (mainIsBold) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The TypefaceSpan constructor that takes a Typeface needs API 28, so older
                // devices skip the font.
                if (font != null && android.os.Build.VERSION.SDK_INT >= 28) {
                    builder.setSpan(TypefaceSpan(font), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            i = close + 1
        }
        if (secondPart != null) {
            // The range is clamped to the built text, so an out-of-range secondPart shrinks or
            // disappears instead of throwing.
            val s = secondPart.start.coerceIn(0, builder.length)
            val e = secondPart.end.coerceIn(s, builder.length)
            if (e > s) builder.setSpan(ForegroundColorSpan(secondPart.color), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}
