/*
 * Extension helpers for Android views and contexts: image loading through Glide, resource lookup
 * that falls back on failure, layout-size and margin edits, gradient text, and highlighted text.
 * The Context helpers return early on a null receiver, and their try blocks turn any exception
 * into a quiet no-op or a fallback value. Every layout helper writes the edited params back to the
 * view so the change takes effect. The two highlight helpers both build their text through
 * HighlightUtil.highlightWithTextSize.
 */
package com.kf.universal.pay.onecar.util

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

/**
 * A null context or any exception while starting the Glide request leaves the ImageView untouched.
 */
fun Context?.loadImage(url: String?, imageView: ImageView) {
    if (this == null) return
    try {
        Glide.with(this)
            .load(url)
            .into(imageView)
    } catch (e: Exception) {

    }
}

/**
 * The same placeholder id is shown while loading and on failure, so callers pass one drawable for
 * both states.
 */
fun Context?.loadImageWithPlaceholder(url: String?, placeholder: Int = 0, imageView: ImageView) {
    if (this == null) return
    try {
        Glide.with(this)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder) // 失败则显示同一张
            .into(imageView)
    } catch (e: Exception) {

    }
}

/**
 * Delivers the result to a custom Target instead of an ImageView, so the caller decides how the
 * Drawable is used.
 */
fun Context?.loadImageWithTarget(url: String?, @DrawableRes placeholder: Int = 0,target: Target<Drawable>) {
    if (this == null) return
    try {
        Glide.with(this)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder) // 失败则显示同一张
            .into(target)
    } catch (e: Exception) {

    }
}

fun Context?.loadResourceInto(@DrawableRes drawable: Int = 0,imageView: ImageView) {
    if (this == null) return
    try {
        Glide.with(this)
            .load(drawable)
            .into(imageView)
    } catch (e: Exception) {

    }
}


/**
 * Returns 0, which as a ColorInt is fully transparent, when the context is null or the lookup
 * throws.
 */
@ColorInt
fun Context?.getColorSafely(@ColorRes colorId: Int): Int {
    if (this == null) return 0
    return   try {
        ContextCompat.getColor(this, colorId)
    } catch (e: Throwable) {
        0
    }
}

/**
 * Gives an empty string instead of throwing when the context is null or the id cannot be resolved.
 */
fun Context?.getStringSafely(@StringRes strId: Int): String {
    if (this == null) return ""
    return   try {
       getString(strId)
    } catch (e: Throwable) {
        ""
    }
}


fun Context?.getDrawableSafely(@DrawableRes drawableId: Int): Drawable? {
    if (this == null) return null
    return   try {
        ContextCompat.getDrawable(this, drawableId)
    } catch (e: Throwable) {
        null
    }
}


fun String?.isHttpUrl(): Boolean = this?.lowercase()?.startsWith("http") == true

/**
 * Assigning layoutParams back is what makes the view request a new layout with the new size.
 */
fun View.setSize(widthPx:Int,heightPx: Int){
    val layoutParams = this.layoutParams
    layoutParams.width = widthPx
    layoutParams.height = heightPx
    this.layoutParams = layoutParams
}

fun View.setWidth(px:Int){
    val layoutParams = this.layoutParams
    layoutParams.width = px
    this.layoutParams = layoutParams
}

fun View.setHeight(px: Int){
    val layoutParams = this.layoutParams
    layoutParams.height = px
    this.layoutParams = layoutParams
}

fun TextView.setGradientColor(startColor: Int, endColor: Int) {
    // Estimates the text width as text size times character count, e.g. size 40 and 5 characters
    // give 200 px; glyphs past that point stay at endColor because of CLAMP.
    val width = paint.textSize * text.length
    val textShader: Shader = LinearGradient(
        0f, 0f, width, paint.textSize,
        startColor,
        endColor,
        Shader.TileMode.CLAMP
    )
    paint?.setShader(textShader)
}

/**
 * Int.MIN_VALUE means "leave this margin unchanged", so only the arguments actually passed are
 * applied; views whose params are not MarginLayoutParams are skipped.
 */
fun View.setMargin(startPx: Int = Int.MIN_VALUE,
                   topPx: Int = Int.MIN_VALUE,
                   endPx: Int = Int.MIN_VALUE,
                   bottomPx: Int = Int.MIN_VALUE) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
        startPx.takeIf { it > Int.MIN_VALUE }?.let { lp.marginStart = it }
        topPx.takeIf { it > Int.MIN_VALUE }?.let { lp.topMargin = it }
        endPx.takeIf { it > Int.MIN_VALUE }?.let { lp.marginEnd = it }
        bottomPx.takeIf { it > Int.MIN_VALUE }?.let { lp.bottomMargin = it }
        layoutParams = lp
    }
}


fun View.setMarginStart(px: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
        lp.marginStart = px
        layoutParams = lp
    }
}

/**
 * 1) 设置高亮文本；文本为空时执行 emptyAction（为 null 则隐藏）并返回 false
 * @param input 文本
 * @param color 主要高亮颜色
 * @param dp 字号
 * @param font 字体
 * @param isBold 主要颜色片段是否加粗
 * @param secondPart 可选：第二段高亮范围
 * @param emptyAction 可选：文本为空时的处理
 */
fun TextView.highLight(
    input: CharSequence?,
    @ColorInt color:Int = Color.parseColor("#FE01A2"),
    dp: Int = 0,
    font: Typeface? = null,
    isBold: Boolean = false,   // 主要颜色片段加粗
    secondPart: HighlightUtil.HighlightRange? = null,  // 第二段高亮
    emptyAction:((tv: TextView)->Unit)?=null
):Boolean {
    // Null, empty and whitespace-only input all count as empty here.
    return if (input.isNullOrBlank()) {
        if (emptyAction != null) emptyAction(this) else visibility = View.GONE
        false
    } else {
        text = HighlightUtil.highlightWithTextSize(
            dataString = input.toString(),
            dp=dp,
            color=color,
            font = font,
            mainIsBold = isBold,
            secondPart = secondPart
        )
        // Sets the view to visible again so a view hidden by an earlier empty call reappears.
        visibility = View.VISIBLE
        true
    }
}


/**
 * 2) 仅生成可复用的 CharSequence（不设置到任何 TextView）
 */
fun String?.createHighlightText(
    @ColorInt color:Int = 0,
    dp: Int =0,
    font: Typeface? = null,
    isBold: Boolean = false
): CharSequence? = this?.let {
    // Builds the same highlighted text as highLight but with no second range; a null receiver
    // yields null.
    HighlightUtil.highlightWithTextSize(
        dataString = it,
        color = color,
        dp = dp,
        font = font,
        mainIsBold = isBold,
        secondPart = null
    )
}
