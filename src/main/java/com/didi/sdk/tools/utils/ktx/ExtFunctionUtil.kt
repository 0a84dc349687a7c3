/*
 * Resolves resource ids through appContext, converts dp to pixels, inflates layouts and fetches
 * ViewModels via extension functions. These are member extensions, so callers need an
 * ExtFunctionUtil instance in scope, for example through with(ExtFunctionUtil()). Inflation goes
 * through one inflater shared by all instances.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {

    companion object {
        /**
         * Built lazily on first inflate or inflateView call and then reused by every instance,
         * because it lives in the companion.
         */
        private val layoutInflater: LayoutInflater by lazy {
            LayoutInflater.from(appContext)
        }
    }

    /**
     * Ids of zero or below return an empty string rather than being looked up.
     */
    fun Int.getString(): String = if (this <= 0) "" else
        appContext.getString(this)

    fun Int.getFormattedString(vararg params: Any?): String =
        if (this <= 0) "" else appContext.resources.getString(this, *params)

    /**
     * Ids of zero or below give 0, the fully transparent color int.
     */
    @ColorInt
    fun Int.getColor(): Int = if (this <= 0) 0 else
        appContext.resources.getColor(this)

    fun Int.getDrawable(): Drawable =
        appContext.resources.getDrawable(this)

    fun Int.getDimensionPixelSize(): Int =
        appContext.resources.getDimensionPixelSize(this)

    /**
     * The provider returns the owner's existing instance, so configLiveData runs again on every
     * call, even on a reused model.
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        val viewModel = ViewModelProvider(this).get(T::class.java).apply(configLiveData)
        return viewModel
    }

    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        val viewModel = ViewModelProvider(owner).get(T::class.java).apply(configLiveData)
        return viewModel
    }

    /**
     * Uses system display metrics, and toInt truncates: 3 dp at density 1.5 is 4.5, which becomes
     * 4.
     */
    fun Number.dpToPx(): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * With attachToParent true, the inflater returns the parent itself, so T must match the
     * parent's type.
     */
    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    fun Int.inflateView(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)

    /**
     * Null returns default directly, and runCatching turns a parseColor failure on an unparseable
     * string into default too.
     */
    @ColorInt
    fun String?.parseColorOrDefault(@ColorInt default: Int = 0): Int =
        if (this == null) default else runCatching {
            Color.parseColor(this)
        }.getOrDefault(default)
}
