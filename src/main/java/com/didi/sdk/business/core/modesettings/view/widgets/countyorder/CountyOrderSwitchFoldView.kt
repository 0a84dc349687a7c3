/*
 * A view that shows a county region's fold title and opens that region's page when tapped. Its
 * layout is inflated into the view once, at construction. Each bindSwitchInfo call then either
 * shows the view, with the title and a click handler, or hides it.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.FragmentPageResolver
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.foundation.tools.setTextSafely
import com.didi.sdk.tools.utils.FastClickGuard
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.widgets.KfTextView

class CountyOrderSwitchFoldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val mTitleTv: KfTextView

    init {
        mTitleTv = LayoutInflater.from(context)
            .inflate(R.layout.hh_modesettings_layout_county_order_switch_fold, this)
            .findViewById<KfTextView>(R.id.county_order_switch_fold_title_tv)!!
    }

    fun bindSwitchInfo(region: CountyOrder.CountyRegion?) {
        // The view is shown only for a null or disabled region that has a non-empty title; an
        // enabled region falls straight through to GONE.
        if (region == null || region.isDisabled) {
            val foldTitle = region?.countyInfo?.title
            if (!TextUtil.isEmpty(foldTitle)) {
                setVisibility(View.VISIBLE)
                setTextSafely(mTitleTv, foldTitle);
                setOnClickListener(View.OnClickListener {
                    // Taps that FastClickGuard reports as too fast are dropped, so a burst of taps
                    // does not open the page more than once.
                    if (FastClickGuard.isFastClick()) {
                        return@OnClickListener
                    }
                    // Nothing opens unless the region's url is non-empty.
                    region?.countyInfo?.url?.takeUnless { TextUtil.isEmpty(it) }?.let {
                        FragmentPageResolver.getInstance().openPage(context, it)
                    }
                })
                return
            }
        }
        // Every path that did not return above ends here, so the view is hidden.
        setVisibility(View.GONE)
    }
}
