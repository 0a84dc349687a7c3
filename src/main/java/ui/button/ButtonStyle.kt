/*
 * Extensions that give a TextView the normal button look (black text) or the highlight look (white
 * text), using the same background call.
 */
package ui.button

import android.graphics.Color
import android.widget.TextView

import com.didi.sdk.business.view.R

import background.setShapeBackground

fun TextView.applyNormalStyle() {
    setShapeBackground(this, R.drawable.hh_shape_bg_btn_normal, true, 3)
    setTextColor(Color.BLACK)
}

fun TextView.applyHighlightStyle() {
    setShapeBackground(this, R.drawable.hh_shape_bg_btn_highlight, true, 3)
    setTextColor(Color.WHITE)
}
