/*
 * Parses "#RRGGBB" or "#AARRGGBB" strings and applies them as a text color or as a
 * GradientDrawable fill or stroke. If the string fails the hex check, the target is left
 * unchanged. parseColorSafely only calls Color.parseColor after isHexColor passes, and it returns
 * -1 on failure.
 */
package com.sdk.address.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

fun <T: TextView> T.applyTextColor(color: String?) {
    // -1 is also the value "#FFFFFFFF" parses to, so a -1 result is kept only when the string
    // itself passes the hex check. The stroke and fill helpers repeat this test.
    parseColorSafely(color).takeIf { it != -1 || color.isHexColor() }?.apply {
        setTextColor(this)
    }
}

fun <T: GradientDrawable> T.applyStrokeColor(width: Int, color: String?) {
    parseColorSafely(color).takeIf { it != -1 || color.isHexColor() }?.apply {
        setStroke(width, this)
    }
}

fun <T: GradientDrawable> T.applyFillColor(color: String?) {
    parseColorSafely(color).takeIf { it != -1 || color.isHexColor() }?.apply {
        setColor(this)
    }
}

/**
 * Returns the parsed color, or -1 if the string is not a valid hex color.
 */
fun parseColorSafely(color: String?): Int {
    var parsedColor = -1
    runSafely {
        if (color.isHexColor()) {
            parsedColor = Color.parseColor(color)
        }
    }
    return parsedColor
}

/**
 * 颜色检查
 */
fun String?.isHexColor(): Boolean {
    val regex6 = Regex("^#([0-9a-fA-F]{6})$")
    val regex8 = Regex("^#([0-9a-fA-F]{8})$")
    return this != null && (this.matches(regex6) || this.matches(regex8))
}

/**
 * Runs the block and ignores any exception it throws.
 */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
    }
}
