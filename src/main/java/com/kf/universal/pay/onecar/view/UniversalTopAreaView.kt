/*
 * One deduction row built in code: a horizontal line of title, value, checkbox and arrow sits
 * above a container for one card view. bind chooses between the checkbox and the arrow, a click on
 * the whole view stands in for a checkbox tap, and reset blanks everything so the view can be
 * bound again.
 */
package com.kf.universal.pay.onecar.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.kf.universal.pay.biz.model.UniversalViewModel
import com.kf.universal.pay.onecar.view.onecar.ICardView

/**
 * 支付面板顶部的一行抵扣：名称、金额、勾选框（有跳转链接时为箭头），下方可挂一张卡片
 */
class UniversalTopAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val valueView = TextView(context)
    private val arrowView = TextView(context).apply { text = ">" }
    /**
     * It is not clickable, so a tap passes to this view's own listener instead of toggling the
     * box; the checked state changes only through setCheckboxSelected.
     */
    private val checkBox = CheckBox(context).apply { isClickable = false }
    private val cardContainer = FrameLayout(context)

    init {
        orientation = VERTICAL
        val row = LinearLayout(context).apply { orientation = HORIZONTAL }
        // Width 0 with weight 1 gives the title whatever space the value, checkbox and arrow
        // leave.
        row.addView(titleView, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(valueView)
        row.addView(checkBox)
        row.addView(arrowView)
        addView(row)
        addView(cardContainer)
        reset()
    }

    /**
     * @param withUrl 有跳转链接：显示箭头，不显示勾选框
     * @param isSaveCard 储值卡样式：行内不再显示勾选框（卡片自带选择）
     */
    fun bind(item: UniversalViewModel.TotalFeeItem, withUrl: Boolean, isSaveCard: Boolean) {
        titleView.text = item.title
        valueView.text = item.value
        arrowView.visibility = if (withUrl) View.VISIBLE else View.GONE
        // The checkbox shows only when there is no link, the item is selectable and the item is
        // not a save card. For example, withUrl=false, selectable and isSaveCard=true hides both
        // the checkbox and the arrow.
        checkBox.visibility = if (!withUrl && item.isSelectable && !isSaveCard) View.VISIBLE else View.GONE
    }

    fun setCheckboxSelected(selected: Boolean) {
        checkBox.isChecked = selected
    }

    fun isCheckboxSelected(): Boolean = checkBox.isChecked

    /**
     * 点击整行即点击勾选框/箭头
     */
    fun setCheckboxOnClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    fun setCardView(card: ICardView?) {
        cardContainer.removeAllViews()
        // A null card or a null view leaves the container empty. A view still attached to another
        // parent is detached first, because addView throws for a child that already has a parent.
        val view = card?.getView() ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        cardContainer.addView(view)
    }

    fun reset() {
        titleView.text = null
        valueView.text = null
        arrowView.visibility = View.GONE
        checkBox.visibility = View.GONE
        cardContainer.removeAllViews()
    }
}
