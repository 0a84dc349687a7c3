/*
 * Resolves dp values, resource ids and color strings through the global context and resources set
 * by init, and reads screen sizes from ScreenMetrics.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.utils.ScreenMetrics

/**
 * Resource APIs
 */
val Number.px: Int
    @JvmName("px")
    get() {
        // Truncates rather than rounds, so 1.5 dp at density 2.625 gives 3.94 px and returns 3.
        return pxFloat.toInt()
    }

val Number.pxFloat: Float
    @JvmName("pxFloat")
    get() {
        // Uses the system display metrics, not the app's own Resources.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }

val Int.dimensionPixelSize: Int
    get() {
        return appResource.getDimensionPixelSize(this)
    }

val Int.string: String
    get() {
        // Ids of zero or below return an empty string without a lookup.
        return if (this > 0)
            appContext.getString(this)
        else
            ""
    }

fun Int.stringFormat(vararg params: Any?): String {
    return if (this > 0)
        appResource.getString(this, *params)
    else
        ""
}

val Int.drawable: Drawable?
    get() {
        return ContextCompat.getDrawable(appContext, this)
    }

val Int.color: Int
    get() {
        // Ids of zero or below return 0, which is fully transparent.
        return if (this > 0)
            ContextCompat.getColor(appContext, this)
        else
            0
    }

fun String?.colorOrDefault(@ColorInt default: Int = 0): Int {
    return try {
        // A string that parseColor rejects, such as one without a leading #, makes it throw, and
        // the default is returned.
        if (this == null) default else Color.parseColor(this)
    } catch (e: Throwable) {
        default
    }
}

fun String?.colorOrResDefault(@ColorRes default: Int = android.R.color.transparent): Int {
    // The resource default is resolved even when the string parses.
    return this.colorOrDefault(default.color)
}

val String?.color: Int
    get() {
        return this.colorOrDefault()
    }

val screenWidth: Int
    get() = ScreenMetrics.screenWidth()

val statusBarHeight: Int
    get() = ScreenMetrics.statusBarHeight()

val screenHeight: Int
    get() = ScreenMetrics.screenHeight()
