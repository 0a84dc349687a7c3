/*
 * Kotlin extension helpers for Android UI code: parsing colours, reading strings, colours,
 * dimensions and drawables through appContext, shaping GradientDrawables, building styled text,
 * converting dp, driving Navigation from a Fragment, inflating layouts, showing or hiding text,
 * and fetching ViewModels. The helpers share no state, but some build on others: the drawable and
 * gradient helpers use the colour helpers, and every navigation helper first checks
 * isFragmentUnavailable. Most of them turn bad input or failures into a default value, an empty
 * string or null rather than throwing.
 */
package com.didi.sdk.tools.utils.ktx

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.didi.sdk.tools.utils.TextUtil
import kotlin.math.max
import kotlin.math.min

fun String?.parseColorOrDefault(@ColorInt defaultColor: Int = 0): Int {
    return this?.let {
        // A null or unparseable string falls back to defaultColor, which by default is 0, a fully
        // transparent colour.
        kotlin.runCatching {
            Color.parseColor(it)
        }.getOrDefault(defaultColor)
    } ?: defaultColor
}

/**
 * defaultColor is a colour resource id. It is resolved through getColorOrZero before parsing is
 * tried, so that lookup runs even when the string parses.
 */
fun String?.parseColorOrResource(@ColorRes defaultColor: Int = android.R.color.transparent): Int {
    return this?.let {
        kotlin.runCatching {
            Color.parseColor(it)
        }.getOrDefault(defaultColor.getColorOrZero())
    } ?: defaultColor.getColorOrZero()
}

fun Int.getStringOrEmpty() =
    takeIf { this > 0 }?.run {
        appContext.getString(this)
    } ?: ""

fun Int.getStringWithArgs(vararg params: Any?) =
    takeIf { this > 0 }?.run {
        appContext.resources.getString(this, *params)
    } ?: ""

fun Int.getColorOrZero() =
    takeIf { this > 0 }?.run {
        ContextCompat.getColor(appContext, this)
    } ?: Color.TRANSPARENT

fun Int.getDimensionPx(): Int{
    return appContext.resources.getDimensionPixelSize(this)
}

@JvmOverloads
fun Int.getDrawableRes(@ColorRes tintColor: Int? = null): Drawable? {
    val drawable =
        ContextCompat.getDrawable(appContext, this)
            ?: return null

    return tintColor?.let {
        // mutate() makes the tint apply to this drawable only, not to other drawables loaded from
        // the same resource that share its constant state.
        val drawableCopy = drawable.mutate()
        DrawableCompat.setTint(drawableCopy, it.getColorOrZero())
        drawableCopy
    } ?: drawable
}

@JvmOverloads
fun Int.getDrawable(@ColorInt tintColor: Int? = null): Drawable? {
    val drawable =
        ContextCompat.getDrawable(appContext, this)
            ?: return null

    return tintColor?.let {
        val drawableCopy = drawable.mutate()
        DrawableCompat.setTint(drawableCopy, it)
        drawableCopy
    } ?: drawable
}

// alpha is clamped to [0, 1] and scaled to 0..255
@JvmOverloads
fun Int.getDrawableWithAlpha(alpha: Float): Drawable? {
    val drawable =
        ContextCompat.getDrawable(appContext, this)
            ?: return null

    val drawableCopy = drawable.mutate()
    drawableCopy.alpha = (max(min(alpha, 1F), 0F) * 255).toInt()
    return drawableCopy
}

@JvmOverloads
fun GradientDrawable.setGradient(
    @ColorInt startColor: Int,
    @ColorInt endColor: Int = startColor,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    topLeftRadius: Float = 0F,
    topRightRadius: Float = 0F,
    bottomRightRadius: Float = 0F,
    bottomLeftRadius: Float = 0F,
): GradientDrawable = apply {
    // Equal colours set a solid fill; different colours set a two-stop gradient along
    // gradientOrientation.
    if (startColor == endColor) {
        setColor(startColor)
    } else {
        this.colors = intArrayOf(startColor, endColor)
    }
    orientation = gradientOrientation
    // cornerRadii takes an x and y radius for each corner, in the order top-left, top-right,
    // bottom-right, bottom-left, so each value is written twice.
    cornerRadii = floatArrayOf(
        topLeftRadius, topLeftRadius,
        topRightRadius, topRightRadius,
        bottomRightRadius, bottomRightRadius,
        bottomLeftRadius, bottomLeftRadius
    )
}

@JvmOverloads
fun GradientDrawable.setStrokeAndCorners(
    borderWidth: Int,
    borderColor: Int,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f,
): GradientDrawable = apply {
    // The corners are replaced with the four given radii, so any earlier cornerRadii are
    // overwritten.
    setStroke(borderWidth, borderColor)
    cornerRadii = floatArrayOf(
        topLeftRadius, topLeftRadius,
        topRightRadius, topRightRadius,
        bottomRightRadius,bottomRightRadius,
        bottomLeftRadius, bottomLeftRadius
    )
}

// Two or more colors make a gradient, a single color is used as solid fill
@JvmOverloads
fun GradientDrawable.setGradientFromColors(
    colorStrList: List<String>?,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f
): GradientDrawable = apply {
    // In the gradient branch an unparseable entry becomes 0 (transparent) rather than being
    // dropped. A null or empty list leaves the current colours unchanged.
    if (colorStrList != null && colorStrList.size >= 2)
        this.colors = colorStrList.map {
        it.parseColorOrDefault()
    }.toIntArray()
    else
        colorStrList?.getOrNull(0)?.let {
            setColor(it.parseColorOrDefault())
        }

    this.orientation = gradientOrientation
    cornerRadii = floatArrayOf(
        topLeftRadius, topLeftRadius,
        topRightRadius, topRightRadius,
        bottomRightRadius, bottomRightRadius,
        bottomLeftRadius, bottomLeftRadius
    )
}

fun String?.fromColoredHtml(color: String): Spanned {
    // A null result from TextUtil gives an empty SpannableString rather than null.
    return TextUtil.getHtmlColorStr(this, color)
        ?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) } ?: SpannableString("")
}

fun String?.colorizeText(
    targetSymbol: String,
    @ColorInt color: Int
): Spannable {
    // A null receiver gives an empty SpannableString and never reaches TextUtil.
    return this?.run {
        TextUtil.colorSpan(this, targetSymbol, color)
    } ?: SpannableString("")
}

/**
 * Uses the system display metrics, not appContext, and truncates: at density 1.5, 3 dp is 4.5 px
 * and becomes 4.
 */
fun Number.dpToPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun Number.dpToPxFloat(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, toFloat(),
    Resources.getSystem().displayMetrics
)

// Fragment的跳转扩展
fun Fragment?.navigate(@IdRes resId: Int, args: Bundle? = null): Unit? {
    // Nothing happens when the fragment is unavailable or the current destination id already
    // equals resId. Any exception is swallowed. The result is Unit after navigating and null
    // otherwise.
    return kotlin.runCatching {
        this?.takeUnless { it.isFragmentUnavailable() }
            ?.findNavController()
            ?.takeUnless { it.currentDestination?.id == resId }
            ?.navigate(resId, args)
    }.getOrNull()
}

/**
 * Unlike the id overload, this one does not check the current destination first.
 */
fun Fragment?.navigate(navDirections: NavDirections): Unit? {
    return kotlin.runCatching {
        this?.takeUnless { it.isFragmentUnavailable() }
            ?.findNavController()
            ?.navigate(navDirections)
    }.getOrNull()
}

fun Fragment?.popBackStack():Boolean? {
    // Returns the NavController result, or null when the fragment is unavailable or the call
    // threw.
    return kotlin.runCatching {
        this?.takeUnless { it.isFragmentUnavailable() }
            ?.findNavController()
            ?.popBackStack()
    }.getOrNull()
}

/**
 * inclusive = true also pops destinationId itself.
 */
fun Fragment?.popBackStackTo(@IdRes destinationId: Int, inclusive: Boolean = false):Boolean? {
    return kotlin.runCatching {
        this?.takeUnless { it.isFragmentUnavailable() }
            ?.findNavController()
            ?.popBackStack(destinationId, inclusive)
    }.getOrNull()
}

fun Fragment?.isFragmentUnavailable(): Boolean {
    // A null fragment counts as unavailable, as does one being removed or not yet added.
    return this == null || this.isRemoving || !this.isAdded
}

@Suppress("UNCHECKED_CAST")
fun <T : View> View.inflate(@LayoutRes layout: Int, parent: ViewGroup? = null, attachToParent: Boolean = false): T {
    // The cast is unchecked, so a wrong T only fails where the caller uses the result. When
    // attachToParent is true and parent is set, LayoutInflater returns the parent, not the
    // inflated root.
    return LayoutInflater.from(this.context).inflate(layout, parent, attachToParent) as T
}

@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
    return LayoutInflater.from(this.context).inflate(layout, this, attachToParent) as T
}

@Suppress("UNCHECKED_CAST")
fun <T : View> Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false): T {
    // Inflates with appContext, not with the context of any view.
    return LayoutInflater.from(appContext).inflate(this, parent, attachToParent) as T
}

fun View?.getActivity(): Activity? {
    val view = this ?: return null
    var context = view.context
    // Unwraps the ContextWrapper chain through baseContext until it reaches an Activity. The
    // result is null if the chain ends at a context that is neither.
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

// Returns the shown text, or Unit when the view was hidden
@JvmOverloads
fun TextView.setTextOrHide(str: CharSequence?, styleSetter: ((TextView) -> Unit)? = null): Any {
    // Text counts as empty when TextUtil.isEmpty reports its string form empty. styleSetter runs
    // before the view is made visible.
    return str?.takeUnless { TextUtil.isEmpty(it.toString()) }?.also {
        text = it
        styleSetter?.invoke(this)
        visibility = View.VISIBLE
    } ?: run {
        visibility = View.GONE
    }
}

// Returns the shown text, or the result of emptyStyleSetter when the text is empty
@JvmOverloads
fun TextView.setTextOrElse(
    str: CharSequence?,
    styleSetter: ((TextView) -> Unit)? = null,
    emptyStyleSetter: ((TextView) -> Unit)? = null
): Any? {
    // Empty input clears the text and leaves visibility as it was. With no emptyStyleSetter the
    // result is null.
    return str?.takeUnless { TextUtil.isEmpty(it.toString()) }?.also {
        text = it
        styleSetter?.invoke(this)
    } ?: run {
        text = ""
        emptyStyleSetter?.invoke(this)
    }
}

inline fun <reified T : ViewModel> getViewModel(
    owner: ViewModelStoreOwner,
    configLiveData: T.() -> Unit = {},
): T {
    // ViewModelProvider returns the instance already held by the owner's store if there is one, so
    // configLiveData runs again on every call, including on an existing ViewModel.
    val vm = ViewModelProvider(owner).get(T::class.java)

    vm.configLiveData()

    return vm
}

inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
    configLiveData: T.() -> Unit = {},
): T {
    // Same as getViewModel, with the receiver as the owner.
    val vm = ViewModelProvider(this).get(T::class.java)

    vm.configLiveData()

    return vm
}
