/*
 * Extension helpers that each attach one span to a SpannableString from startIndex up to endIndex
 * and return the same receiver through apply, so calls can be chained. Every span uses
 * SPAN_INCLUSIVE_EXCLUSIVE, so text later inserted at the range start joins the span while text
 * inserted at its end does not.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorInt

import span.ScaleSpan

fun SpannableString.setRelativeSize(
        startIndex: Int, endIndex: Int, scale: Float) = apply {
    // The scale multiplies the current text size, so 1.5f on 14sp text draws at 21sp.
    setSpan(RelativeSizeSpan(scale), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableString.setForegroundColor(
        startIndex: Int, endIndex: Int, @ColorInt color: Int) = apply {
    setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun CharSequence?.isEmptyText(): Boolean = TextUtil.isEmpty(this)

fun SpannableString.setAbsoluteSize(
        startIndex: Int, endIndex: Int,
        symbolFontSize: Int,
        isDp: Boolean = false) = apply {
    // With isDp false the size is read as pixels, with true as density-independent pixels.
    setSpan(AbsoluteSizeSpan(symbolFontSize, isDp), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableString.setBold(
        startIndex: Int, endIndex: Int) = apply {
    setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}

fun SpannableString.setScaleSpan(
        startIndex: Int, endIndex: Int, symbolFontSizeInPx: Float) = apply {
    setSpan(ScaleSpan(symbolFontSizeInPx), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
}
