/*
 * Builds its two text views in code and keeps the banner list plus an index. setData resets to the
 * first banner, and showNext advances cyclically. A click on the item view reports the banner at
 * the current index.
 */
package com.didi.sdk.business.core.home.component.widgets.horse_race_lamp

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.core.home.model.HomePageInfo

/**
 * 营销位垂直轮播：标题 + 当前展示的一条，点击回调当前条目
 */
class VerticalCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val itemView = TextView(context)
    private var data: List<HomePageInfo.Banner> = emptyList()
    private var current = 0

    var onItemClickListener: ((HomePageInfo.Banner) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(itemView)
        // getOrNull makes a click on an empty list do nothing.
        itemView.setOnClickListener { data.getOrNull(current)?.let { onItemClickListener?.invoke(it) } }
    }

    fun setTitle(title: String?, animate: Boolean) {
        titleView.text = title
    }

    fun setData(banners: List<HomePageInfo.Banner>) {
        data = banners
        current = 0
        // An empty list clears the item text.
        itemView.text = banners.firstOrNull()?.title
    }

    /**
     * 轮播到下一条
     */
    fun showNext() {
        if (data.isEmpty()) return
        // Wraps around: with three banners, index 2 goes back to 0.
        current = (current + 1) % data.size
        itemView.text = data[current].title
    }

    fun getCurrentText(): CharSequence = itemView.text
}
