/*
 * A RelativeLayout that watches all touches passing through it for a double tap and reports each
 * one to a single optional listener. Each event goes to a GestureDetector before the children see
 * it. The detector's onDoubleTap asks the listener, and a true answer marks the event as consumed.
 * Detaching clears the listener.
 */
package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

class DoubleClickRelativeLayout : RelativeLayout {
    /**
     * RelativeLayout双击监听
     *
     */
    interface OnDoubleClickListener {
        fun onDoubleClick(view: View?): Boolean
    }

    /**
     * Created in the three-argument constructor, which the other two reach with null attributes
     * and style 0.
     */
    private val gestureDetector: GestureDetector
    private var doubleClickListener: OnDoubleClickListener? = null

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        gestureDetector = GestureDetector(context, DoubleClickGestureListener(this))
        isFocusable = true
        isClickable = true
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }

    override fun onDetachedFromWindow() {
        // A layout that is later reattached reports no double taps until a listener is set again.
        setOnDoubleClickListener(null)
        super.onDetachedFromWindow()
    }

    /**
     * 触屏事件
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // A consumed event stops here, so the children never receive the event that completed the
        // double tap. Every other event goes on to super as usual.
        return if (gestureDetector.onTouchEvent(event)) true else super.dispatchTouchEvent(event)
    }

    /**
     * 双击监听
     */
    fun setOnDoubleClickListener(listener: OnDoubleClickListener?) {
        doubleClickListener = listener
    }

    override fun keyboardNavigationClusterSearch(
        currentCluster: View,
        direction: Int
    ): View {
        // Every cluster search lands on this layout, whatever the direction.
        return this
    }

    /**
     * 双击手势监听
     *
     */
    private class DoubleClickGestureListener(private val mInstance: DoubleClickRelativeLayout) :
        GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // With no listener the tap is not consumed, so the event still reaches the children.
            return if (mInstance.doubleClickListener != null) mInstance.doubleClickListener!!.onDoubleClick(
                mInstance
            ) else false
        }
    }
}
