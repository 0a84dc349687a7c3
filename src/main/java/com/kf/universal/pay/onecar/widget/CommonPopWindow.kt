/*
 * Base for anchored popup tips, where subclasses supply the layout, text formatting, outside-touch
 * behaviour and offsets. The view is inflated once, and each show wraps it in a new PopupWindow.
 * The window is kept in mPopupWindow, so calling show while it is visible returns it rather than
 * stacking another.
 */
package com.kf.universal.pay.onecar.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.kf.universal.pay.onecar.R

abstract class CommonPopWindow(val context: Context) {


    protected var mPopupWindow: PopupWindow? = null

    @SuppressLint("InflateParams")
    val mView: View = LayoutInflater.from(context).inflate(getLayoutId(), null)
    protected var mCloseListener: (() -> Unit)? = null

    abstract fun toDisplayText(text: String): CharSequence

    @LayoutRes
    abstract fun getLayoutId(): Int

    fun setTipsText(text: String) {
        mView.findViewById<TextView>(R.id.pay_tips_text)?.setText(toDisplayText(text))
    }

    fun dismiss() {
        if (mPopupWindow?.isShowing != true) return
        mPopupWindow?.dismiss()
        mPopupWindow = null
    }

    fun setOnCloseListener(listener: () -> Unit) {
        mCloseListener = listener
    }

    //anchor is target view that request by |show method|
    fun show(anchor: View): PopupWindow {
        if (mPopupWindow?.isShowing == true) {
            return mPopupWindow!!
        }
        val window = PopupWindow(mView, WRAP_CONTENT, WRAP_CONTENT)
        // An empty background lets outside touches dismiss the window when isOutsideTouchable
        // returns true.
        window.setBackgroundDrawable(ColorDrawable())
        window.setOutsideTouchable(isOutsideTouchable())
        window.setTouchable(true)
        window.setFocusable(false)
        window.showAsDropDown(anchor, getXOffset(anchor), getYOffset(anchor))
        mPopupWindow = window
        return window
    }

    fun hide() {
        // Unlike dismiss, this keeps the reference, so a later show sees isShowing false and
        // builds a new window.
        mPopupWindow?.dismiss()
    }

    fun setVisible(isShow: Boolean) {
        mView.setVisibility(if (isShow) VISIBLE else GONE)
    }

    abstract fun isOutsideTouchable(): Boolean
    abstract fun getXOffset(anchor: View): Int
    abstract fun getYOffset(anchor: View): Int
}
