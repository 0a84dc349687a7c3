/*
 * TextView built from one RecommendTag; init limits it to one line and sets the tag text once.
 */
package com.didi.sdk.business.core.hotmap.widgets

import android.content.Context
import android.widget.TextView
import com.didi.sdk.business.core.hotmap.mode.RecommendTag

/**
 * 推荐标签视图：单行显示标签文案。
 */
class HotMapV2CardItemTagView(item: RecommendTag, context: Context) : TextView(context) {
    init {
        maxLines = 1
        text = item.text
    }
}
