/*
 * TextView helpers that differ in how they handle null or empty text: it is blanked, hidden,
 * replaced by a fallback, or hidden as a bubble.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

/**
 * 设置文案；为空时清空文案，视图保持显示
 */
fun TextView.applyText(text: String?) {
    this.text = text ?: ""
}

/**
 * 非空时设置文案并显示，返回 true；为空时隐藏，返回 false
 */
fun TextView.setTextIfNotEmpty(text: String?): Boolean {
    return if (text.isNullOrEmpty()) {
        // Unlike applyText, missing text removes the view from layout instead of only blanking it.
        visibility = View.GONE
        false
    } else {
        this.text = text
        visibility = View.VISIBLE
        true
    }
}

/**
 * 为空时使用默认文案
 */
fun TextView.setTextOrDefault(text: String?, default: String) {
    // An empty string counts as missing, and the view is made visible even if it was hidden
    // before.
    this.text = if (text.isNullOrEmpty()) default else text
    visibility = View.VISIBLE
}

/**
 * 气泡文案：为空时隐藏；否则显示，并在显示时回调 onShown（返回 true 表示由回调方接管，气泡随即隐藏）
 */
fun TextView.setBubbleText(text: String?, onShown: (TextView, String) -> Boolean) {
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }
    this.text = text
    visibility = View.VISIBLE
    if (onShown(this, text)) {
        visibility = View.GONE
    }
}
