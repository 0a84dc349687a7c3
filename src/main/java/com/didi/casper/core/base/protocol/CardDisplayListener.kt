/*
 * Single-method interface, so Kotlin callers can pass a lambda; the wrapper view may be null.
 */
package com.didi.casper.core.base.protocol

import com.didi.casper.core.business.view.CAFeedCardWrapperView

/**
 * 卡片进入可见区域时的回调。
 */
fun interface CardDisplayListener {
    fun onCardDisplayed(cardWrapperView: CAFeedCardWrapperView?)
}
