/*
 * FrameLayout carrying a mutable shown flag for the card it wraps; the flag starts false and is
 * set from outside.
 */
package com.didi.casper.core.business.view

import android.content.Context
import android.widget.FrameLayout

/**
 * 信息流中包住一张卡片的视图，记录卡片当前是否显示。
 */
class CAFeedCardWrapperView(context: Context) : FrameLayout(context) {
    var isShow: Boolean = false
}
