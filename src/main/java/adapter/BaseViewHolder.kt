/*
 * Shared helpers let subclasses of the list holder for hot map card items fill LinearLayout rows
 * with labels, feature tags and recommend tags. Each helper hides its parent when the list is null
 * or empty and shows it otherwise. Labels and feature tags are inflated right away. Recommend tags
 * wait for the first layout pass so that the parent's width is known. When a feature tag has
 * bubble text, tapping its icon opens a popup through showBubble.
 */
package adapter

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.ExtraInfo
import com.didi.sdk.business.core.hotmap.mode.HotMapCard
import com.didi.sdk.business.core.hotmap.mode.HotMapLabel
import com.didi.sdk.business.core.hotmap.mode.RecommendTag
import com.didi.sdk.business.core.hotmap.widgets.HotMapV2CardItemTagView
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.ktx.parseColorOrResource as resolveColor
import com.didi.sdk.tools.utils.ktx.setGradient as applyGradient
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

abstract class BaseViewHolder(itemView: View) : ListViewHolder<HotMapCard.Item>(itemView) {

    // Only the first three labels are shown.
    protected fun addLabels(parent: LinearLayout, recommendLabels: List<HotMapLabel>?) {
        // Clearing first lets the same parent be refilled when the holder is bound to another
        // item.
        parent.removeAllViews()
        if (recommendLabels.isNullOrEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE

        // Because forEachIndexed is inline, the return at index 3 leaves addLabels itself, so no
        // later label is even looked at.
        recommendLabels.forEachIndexed { idx, label ->
            if (idx > 2) return

            val labelView = LayoutInflater.from(itemView.context).inflate(R.layout.hh_hotmapv2_item_label_layout, parent, false)
                .let { it as TextView }
                .apply {
                    text = label.text
                    setTextColor(label.textColor.resolveColor(R.color.color_666666))

                    val backgroundColor = label.backgroundColor.resolveColor(R.color.color_666666_alpha_8)
                    val radius = dimenPx(R.dimen._10_dp).toFloat()
                    // Both gradient colors are the same, so the background is a flat fill with all
                    // four corners rounded by the _10_dp radius.
                    background = GradientDrawable().applyGradient(backgroundColor, backgroundColor, GradientDrawable.Orientation.LEFT_RIGHT, radius, radius, radius, radius)
                    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                    // Only labels after the first get the _6_dp left margin, which spaces them
                    // apart without indenting the row.
                    if (idx > 0) {
                        marginLayoutParams?.leftMargin = dimenPx(R.dimen._6_dp)
                        layoutParams = marginLayoutParams
                    }
                }
            parent.addView(labelView)

        }

    }

    protected fun addFeatureTags(parent: LinearLayout, extInfoList: List<ExtraInfo>?) {
        parent.removeAllViews()
        if (extInfoList.isNullOrEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE

        extInfoList.forEachIndexed { idx, extraInfo ->
            val view = LayoutInflater.from(itemView.context).inflate(R.layout.hh_hotmapv2_main_card_item_feature_tag, parent, false)
            // The !! asserts make an inflated layout that lacks any of these ids throw at once
            // instead of failing later.
            val textView = view.findViewById<KfTextView>(R.id.tv_feature_text)!!
            val highLightTextView = view.findViewById<KfTextView>(R.id.tv_feature_highlight_text)!!
            val icon = view.findViewById<NetImageView>(R.id.iv_icon)!!
            textView.text = extraInfo.title
            // The highlight is the prefix plus an optional suffix; with no prefix the suffix is
            // ignored and the highlight view keeps its inflated text.
            if (!TextUtil.isEmpty(extraInfo.highlightPrefix)) {
                var text: String? = extraInfo.highlightPrefix
                if (!TextUtil.isEmpty(extraInfo.highlightSuffix)) {
                    text = text + extraInfo.highlightSuffix
                }
                highLightTextView.text = text
                highLightTextView.setTextColor(extraInfo.highlightColor.resolveColor(R.color.color_666666))
            }
            // The icon is shown only when there is bubble text, because a tap on it is the only
            // way this code opens the bubble.
            if (!extraInfo.bubbleText.isNullOrEmpty()) {
                icon.visibility = View.VISIBLE

                icon.load(extraInfo.iconUrl)
                icon.setOnClickListener {
                    showBubble(extraInfo.bubbleText, icon)
                }
            } else {
                icon.visibility = View.GONE
            }

            val viewLayoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
            // Every feature tag after the first gets a _4_dp top margin.
            if (idx > 0 && viewLayoutParams != null) {
                viewLayoutParams.topMargin = dimenPx(R.dimen._4_dp)
            }

            parent.addView(view, viewLayoutParams)
        }

    }

    protected fun showBubble(bubbleText: String?, anchorView: View) {
        // Null or empty text shows nothing, which also covers calls made from outside
        // addFeatureTags.
        if (TextUtil.isEmpty(bubbleText)) return
        val offset = IntArray(2)
        // The anchor's x position on screen is read here and passed as the last argument to show.
        anchorView.getLocationOnScreen(offset)

        GuidePop.Builder()
                .setText(bubbleText)
                .setCancelable(true)
                .setMaxWidth(dimenPx(R.dimen._198_dp))
                .setArrow(true)
                .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                .setOffset(0)
                .create(anchorView.context)
                .show(anchorView,
                        0,
                        dimenPx(R.dimen.__6_dp),
                        offset[0])

    }

    protected fun addRecommendTag(parent: LinearLayout, tagsList: List<RecommendTag>?) {
        if (tagsList.isNullOrEmpty()) {
            parent.visibility = View.GONE
            return
        }
        parent.visibility = View.VISIBLE

        // Tags are added once the parent width is known; tags that no longer fit are skipped.
        parent.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the fill run once, on the first global layout
                // after the call, not on every later layout pass.
                parent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                parent.removeAllViews()
                // Example: width 300, tags 120 and 150 with 6 margin, last tag 40 without: 126
                // fits leaving 174, 156 fits leaving 18, and 40 is skipped.
                var remainingWidth = parent.width
                val lastIndex = tagsList.lastIndex
                val tagRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, itemView.context.resources.displayMetrics).toInt()
                tagsList.forEachIndexed { idx, item ->
                    val tagView = HotMapV2CardItemTagView(item, itemView.context)
                    val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // The margin depends on position in the list, so the last listed tag never has
                    // one, even when an earlier tag is the last one added.
                    if (idx != lastIndex) {
                        layoutParams.rightMargin = tagRightMargin
                    }
                    tagView.layoutParams = layoutParams

                    // Unspecified specs measure each tag at its natural width, whatever space
                    // remains.
                    tagView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                    val totalWidth = tagView.measuredWidth + layoutParams.rightMargin

                    // Placement is greedy: a tag that does not fit is skipped, but a later,
                    // narrower tag can still be added.
                    if (totalWidth <= remainingWidth) {
                        parent.addView(tagView)
                        parent.visibility = View.VISIBLE
                        remainingWidth -= totalWidth
                    }
                }

            }

        })

    }


}
