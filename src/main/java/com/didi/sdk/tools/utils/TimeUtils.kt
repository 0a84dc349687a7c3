/*
 * Builds countdown text whose leading number is colored.
 */
package com.didi.sdk.tools.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * 倒计时文案
 */
object TimeUtils {

    /**
     * 文案开头的数字（秒数）用 color 着色，其余保持原样
     */
    @JvmStatic
    fun format(text: String, @ColorInt color: Int): CharSequence {
        val span = SpannableString(text)
        // Counts only the leading digits, e.g. "15s left" gives 2 and colors "15". Text that
        // starts with a non-digit stays plain.
        val digits = text.takeWhile { it.isDigit() }.length
        if (digits > 0) {
            span.setSpan(ForegroundColorSpan(color), 0, digits, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }
}
