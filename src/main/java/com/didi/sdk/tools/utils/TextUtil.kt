/*
 * Static text helpers. Emptiness also treats the literal "null" as empty, and that test guards
 * both the HTML font wrapper and the substring coloring. Brace highlighting is handed to
 * HighlightUtil, and time formatting is handed to DateUtils.
 */
package com.didi.sdk.tools.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import com.kf.universal.pay.onecar.util.HighlightUtil

/**
 * 文本工具
 */
class TextUtil {
    companion object {
        /**
         * null、空串以及 "null" 都视为空
         */
        @JvmStatic
        fun isEmpty(text: CharSequence?): Boolean {
            // Compares the whole string, so "null" counts as empty but "Null" or " null" does not.
            return text == null || text.isEmpty() || "null" == text.toString()
        }

        /**
         * 把文本包进带颜色的 font 标签，供 Html.fromHtml 使用；文本为空时返回 null
         */
        @JvmStatic
        fun getHtmlColorStr(text: String?, color: String?): String? {
            if (isEmpty(text)) {
                return null
            }
            // For example, ("5", "#FF0000") gives <font color="#FF0000">5</font>. A null color is
            // inserted as the text "null".
            return "<font color=\"$color\">$text</font>"
        }

        /**
         * 给文本中每一处 target 着色
         */
        @JvmStatic
        fun colorSpan(text: String, target: String, @ColorInt color: Int): Spannable {
            val span = SpannableString(text)
            // An empty target would match at the same index forever, so an empty or null target
            // returns the text uncolored.
            if (isEmpty(target)) {
                return span
            }
            var index = text.indexOf(target)
            while (index >= 0) {
                span.setSpan(ForegroundColorSpan(color), index, index + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search resumes after each match, so matches never overlap: "aaa" with target
                // "aa" colors only indices 0 to 2.
                index = text.indexOf(target, index + target.length)
            }
            return span
        }
    
        /**
         * 高亮文本中用 {} 括起的部分（去掉括号）：着色、字号 textSizeDp，可加粗；text 为 null 时返回空串
         */
        @JvmStatic
        fun highlightText(text: String?, textSizeDp: Int, @ColorInt color: Int, bold: Boolean): CharSequence {
            if (text == null) {
                // Returns an empty builder rather than null, so the result can be set on a view
                // directly.
                return SpannableStringBuilder()
            }
            return HighlightUtil.highlightWithTextSize(text, textSizeDp, color, null, bold, null)
        }

        /**
         * 把毫秒时间按 format 格式化（不带时区后缀）
         */
        @JvmStatic
        fun getTimeStrNoTS(timeMillis: Long, format: String): String {
            // A null from DateUtils becomes an empty string.
            return DateUtils.format2(timeMillis, format) ?: ""
        }
    }
}
