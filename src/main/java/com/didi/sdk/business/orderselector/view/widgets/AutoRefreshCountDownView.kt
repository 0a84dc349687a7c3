/*
 * A text view that shows either a countdown label or an "auto refreshing" label with a spinning
 * ring icon, both in the app theme color. Each show method starts by calling hideLoading, and
 * detaching the view or calling clear resets it the same way, which also stops the animation.
 */
package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.graphics.drawable.DrawableCompat
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.tools.utils.TimeUtils
import com.didi.sdk.tools.widgets.KfTextView

class AutoRefreshCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : KfTextView(context, attrs, defStyle) {

    /**
     * Tinted once in init and reused, so it can be started and stopped repeatedly without
     * reloading.
     */
    private var loadingDrawable: Drawable? = null

    init{
        val drawable = resources.getDrawable(R.drawable.ic_loading_ring_animated)
        DrawableCompat.setTint(drawable, AppInfoService.getInstance().themeColor)
        loadingDrawable = drawable
    }

    override fun onDetachedFromWindow() {
        hideLoading()
        super.onDetachedFromWindow()
    }

    fun showAutoRefreshCountDown(durationInSecond: Long, descSuffix: String) {
        hideLoading()
        // Appends the suffix to the number, for example 5 and "s" give "5s", then formats it with
        // the theme color.
        text = TimeUtils.format(
            "$durationInSecond" + descSuffix,
            AppInfoService.getInstance().themeColor
        )
    }

    fun showCloseCountDown(durationInSecond: Long, descSuffix: String) {
        hideLoading()
        text = TimeUtils.format(
            "$durationInSecond" + descSuffix,
            AppInfoService.getInstance().themeColor
        )
    }

    fun showLoading() {
        setText(resources.getString(R.string.auto_refreshing))
        this.setCompoundDrawablesWithIntrinsicBounds(loadingDrawable, null, null, null)
        val d = loadingDrawable
        // The isRunning check keeps repeated calls from restarting the ring.
        if (d is Animatable && d.isRunning.not()) {
            d.start()
        }
    }

    fun hideLoading() {
        // This also clears the text, so the countdown methods set their text only after calling
        // this.
        this.setText("")
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        val d = loadingDrawable
        if (d is Animatable && d.isRunning) {
            d.stop()
        }
    }

    fun clear() {
        hideLoading()
    }
}
