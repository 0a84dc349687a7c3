/*
 * Fills a LinearLayout with one inflated label per ContentAndColor entry. Each label takes its
 * text, text color, background, border and underline colors from its entry, and labels are kept
 * only while their total width fits the view. setTransits defers this work with post so the view's
 * width is read later. addTransitViews never removes existing children, so calling setTransits
 * again without clearTransits appends a second set.
 */
package com.sdk.address.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.sdk.address.R
import com.didi.sdk.foundation.tools.AppUtils
import com.sdk.address.util.LogUtil
import com.sdk.poibase.model.ContentAndColor
import java.util.ArrayList

class TransitLinearLayout : LinearLayout {

    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    fun setTransits(transitList: ArrayList<ContentAndColor>) {
        // Posting queues the work on the UI thread. If width were still 0 when it ran, the first
        // non-empty label would already exceed it and nothing would be added.
        this.post(Runnable { addTransitViews(this@TransitLinearLayout, transitList) })
    }

    fun clearTransits() {
        this.removeAllViews()
    }

    companion object {
        const val TAG = "TransitLinearLayout"
        private fun addTransitViews(
            transitLinearLayout: TransitLinearLayout,
            transitList: ArrayList<ContentAndColor>
        ) {
            var length = 0
            val mWidth = transitLinearLayout.width
            for (i in transitList.indices) {
                val view = LayoutInflater.from(transitLinearLayout.context)
                    .inflate(R.layout.poi_one_address_transit, null, false) as RelativeLayout
                val tv_transitName = view.findViewById<TextView>(R.id.transit_name)!!
                val rlTransitLayout = view.findViewById<RelativeLayout>(R.id.transit_layout)!!
                val underLineView = view.findViewById<DiDiBusUnderView>(R.id.under_line)!!
                tv_transitName.text = transitList[i].content
                // Each color is parsed in its own try block. A bad value only skips and logs that
                // one color, and the label is still built.
                try {
                    if (!TextUtils.isEmpty(transitList[i].contentColor)) {
                        tv_transitName.setTextColor(Color.parseColor(transitList[i].contentColor))
                    }
                } catch (e: Exception) {
                    LogUtil.log(TAG, "contentColor is unValid... " + transitList[i].contentColor)
                }
                // mutate gives this view its own drawable state, so changing fill or stroke does
                // not alter other views that share the same background resource.
                val drawable = rlTransitLayout.background.mutate() as GradientDrawable
                try {
                    if (!TextUtils.isEmpty(transitList[i].backgroundColor)) {
                        drawable.setColor(Color.parseColor(transitList[i].backgroundColor))
                    }
                } catch (e: Exception) {
                    LogUtil.log(
                        TAG,
                        "backgroundColor is unValid... " + transitList[i].backgroundColor
                    )
                }
                try {
                    if (!TextUtils.isEmpty(transitList[i].borderColor)) {
                        // The border width is 1 pixel, not dp.
                        drawable.setStroke(1, Color.parseColor(transitList[i].borderColor))
                    }
                } catch (e: Exception) {
                    LogUtil.log(
                        TAG,
                        "borderColor is unValid... " + transitList[i].borderColor
                    )
                }
                try {
                    if (!TextUtils.isEmpty(transitList[i].underLineColor)) {
                        underLineView.setUnderColor(transitList[i].underLineColor)
                    }
                } catch (e: Exception) {
                    LogUtil.log(
                        TAG,
                        "underLineColor is unValid... " + transitList[i].underLineColor
                    )
                }
                // Labels with empty content are never added and do not count toward the width.
                if (!TextUtils.isEmpty(transitList[i].content)) {
                    // Stop adding items once their accumulated width exceeds the layout width
                    length += (tv_transitName.paint.measureText(transitList[i].content) +
                            tv_transitName.paddingLeft.toFloat() + tv_transitName.paddingRight.toFloat() +
                            AppUtils.dp2px(transitLinearLayout.context, 4f)).toInt()
                    // Each label costs its text width plus horizontal padding plus 4dp. E.g. with
                    // a width of 300, labels costing 120 and 140 fit (total 260). A third costing
                    // 60 brings the total to 320, which ends the loop, so later entries are
                    // dropped even if they are shorter.
                    if (mWidth < length) {
                        break
                    }
                    transitLinearLayout.addView(view)
                }
            }
        }
    }
}
