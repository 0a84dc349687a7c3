/*
 * Extension helpers that resolve colors, dimensions, drawables and strings through appContext,
 * fetch ViewModels, and inflate layouts with one lazily created shared LayoutInflater. They are
 * member extensions, so they can be called only where an ExtFunctionUtil instance is the receiver,
 * for example inside with(ExtFunctionUtil()) { ... }.
 */
package com.didi.sdk.foundation.tools

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.didi.sdk.tools.utils.ktx.appContext
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ExtFunctionUtil {

    companion object {
        /**
         * 全局的布局加载器，可避免重复调用 LayoutInflater.from()，建议使用它而不是 LayoutInflater.from()。
         */
        @JvmStatic
        private val layoutInflater by lazy {
            LayoutInflater.from(appContext)
        }
    }

    /**
     * getColor from this string or default.
     */
    @ColorInt
    fun String?.parseColorOrDefault(@ColorInt default: Int = Color.TRANSPARENT): Int {
        // A null string, or one parseColor rejects such as "#12", yields default instead of
        // throwing.
        return if (this == null) default else runCatching {
            Color.parseColor(this)
        }.getOrDefault(default)
    }

    fun Int.getDimensionPixelSize2() = appContext.resources.getDimensionPixelSize(this)

    fun Int.getDrawable2(): Drawable = appContext.resources.getDrawable(this)

    /**
     * Ids of 0 or below skip the lookup and return 0, which is also the value of transparent.
     */
    @ColorInt
    fun Int.getColorOrZero(): Int = if (this > 0) appContext.resources.getColor(this) else 0

    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        // The provider hands back the instance already in the owner's store if there is one, so
        // configLiveData runs again on a reused ViewModel at every call.
        return ViewModelProvider(this)[T::class.java].apply { configLiveData.invoke(this) }
    }

    fun Int.getStringFormat(vararg params: Any?): String {
       // An id of 0 or below returns an empty string, and params are spread as the format
       // arguments.
       return if (this > 0) appContext.resources.getString(this, *params) else ""
    }

    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        return ViewModelProvider(owner)[T::class.java].apply { configLiveData.invoke(this) }
    }

    /**
     * dp转px
     */
    fun Number.dpToPx(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

    fun <T : View> ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): T {
        // When attachToParent is true, inflate returns the parent rather than the new child, so T
        // must then match the parent's type.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    /**
     * With a null parent, the layout_* attributes of the inflated root are ignored.
     */
    fun Int.inflateView(parent: ViewGroup? = null, attachToParent: Boolean = false) =
        layoutInflater.inflate(this, parent, attachToParent)

    fun Int.getStringOrEmpty(): String {
        return if (this > 0) appContext.getString(this) else ""
    }
}
