/*
 * Shows a one-column picker dialog for choosing an order sort type, built on BasePickerDialog. The
 * constructor adds a titled header, a bottom bar with cancel and confirm buttons, and a rounded
 * background style. setData supplies the fixed list through a single ColumnDataProvider, and
 * onSelected passes the first column's item and index to the listener. A selection set before the
 * dialog is visible is held in mTempSelectIndex and applied after layout in onViewCreated. Cancel
 * restores the index that was shown when the dialog opened.
 */
package dialogfactory

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.foundation.tools.dimenPx
import com.didi.sdk.foundation.tools.inflateView
import com.didi.sdk.foundation.tools.resString
import com.didi.sdk.tools.widgets.KfTextView
import pickerdialog.BasePickerDialog
import pickerdialog.ColumnDataProvider
import pickerdialog.DialogStyle
import widgetstyle.applyButtonStyle

class OrderSortTypeDialog(selectedListener: SortSelectedListener? = null) : BasePickerDialog<OrderSelectorSortType>(),
    View.OnClickListener {

    /**
     * Index shown when the view was created; cancel copies it back so a reopened dialog starts
     * from it.
     */
    private var mInitSelectIndex: Int? = null
    /**
     * Pending index from setSelection while the dialog is not visible; cleared once it has been
     * applied.
     */
    private var mTempSelectIndex: Int? = null
    private var selectedListener: SortSelectedListener? = selectedListener

    private val mCancelBtn: KfTextView
    private val mConfirmBtn: KfTextView

    interface SortSelectedListener {
        fun onSortTypeSelected(item: OrderSelectorSortType, index: Int): Any
    }

    init {
        val headerView =
            inflateView(R.layout.hh_orderselector_layout_order_sort_type_dialog_header)

        headerView.findViewById<KfTextView>(R.id.titleView).text =
            resString(R.string.hh_orderselector_pls_select_order_rank_type)
        setHeaderView(headerView)
        val bottomView =
            inflateView(R.layout.hh_orderselector_layout_reserve_picker_dialog_bottom)
        mCancelBtn = bottomView.findViewById(R.id.cancelBtn)
        mCancelBtn.setOnClickListener(this)
        mCancelBtn.applyButtonStyle(
            R.drawable.hh_shape_bg_btn_normal,
            false,
            3
        )

        mConfirmBtn = bottomView.findViewById(R.id.confirmBtn)
        mConfirmBtn.text = mConfirmBtn.resources?.getString(R.string.confirm)
        mConfirmBtn.setOnClickListener(this)
        mConfirmBtn.applyButtonStyle(
            R.drawable.hh_shape_bg_btn_highlight,
            false,
            3
        )
        setBottomView(bottomView)
        isCancelable = true
        val listenerParams = DialogStyle()
        listenerParams.backgroundResId = R.drawable.hh_bg_intercept_dialog
        listenerParams.padding = 0
        listenerParams.cornerRadius = dimenPx(R.dimen._17_5_dp)
        setDialogStyle(listenerParams)
    }

    override fun initPickerView() {
        // Gives the picker container a fixed height
        contentView.findViewById<View>(R.id.time_picker)?.let {
            if (it is ViewGroup) {
                val layoutParams = it.layoutParams
                layoutParams.height = dimenPx(R.dimen._167_5_dp)
                it.layoutParams = layoutParams
            }
        }
        super.initPickerView()
    }

    override fun onSelected(columnData: MutableList<OrderSelectorSortType>?, columnIndex: IntArray?) {
        // Only column 0 is read because setData builds one column; a null argument throws here.
        selectedListener?.onSortTypeSelected(columnData!![0], columnIndex!![0])
    }

    override fun dismiss() {
        // Dismissal is skipped when the fragment is not attached or is hidden, and any exception
        // from the base dismiss is swallowed.
        if (isAdded && !isHidden) {
            try {
                super.dismiss()
            } catch (e: Throwable) {
                // Failures while dismissing are ignored
            }
        }
    }

    fun setData(data:List<OrderSelectorSortType>){
        val columnWheelAdapters = arrayOf<ColumnDataProvider<OrderSelectorSortType>>(
            object : ColumnDataProvider<OrderSelectorSortType> {
                override fun provideData(list: List<OrderSelectorSortType>?): List<OrderSelectorSortType> {
                    // The argument is ignored and the captured list is always returned, so the
                    // column's contents never change.
                    return data
                }
            })
        setColumnDataProviders(columnWheelAdapters)
    }

    fun setSelectedListener(selectedListener: SortSelectedListener? = null) {
        this.selectedListener = selectedListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.confirmBtn -> {
                dismiss()
                confirmSelection()
            }
            R.id.cancelBtn -> {
                // Resetting the pending index to the initial one means the next onViewCreated
                // reapplies the index from the last open.
                mTempSelectIndex = mInitSelectIndex
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Touches outside never close the dialog, although isCancelable still allows back-press
        // cancel.
        dialog?.setCanceledOnTouchOutside(false)
        mTempSelectIndex?.let {
            mInitSelectIndex = it
            // Posting waits for layout so the picker views exist; for example, setSelection(2)
            // before show stores 2, records 2 as the initial index here, and then picks row 2.
            view.post {
                this@OrderSortTypeDialog.setSelection(it)
                mTempSelectIndex = null
            }
        } ?: run {
            // With nothing pending, the initial index is whatever the picker's first column
            // currently shows.
            mInitSelectIndex = currentSelectedIndexes()[0]
        }
    }

    fun setSelection(selectIndex: Int) {
        // When hidden or being removed, the index is stored instead and applied on the next
        // onViewCreated.
        if (isVisible && !isRemoving) {
            pickerViews?.let {
                for (pv in it) {
                    pv.setPickedIndex(selectIndex)
                }
            }
        } else {
            mTempSelectIndex = selectIndex
        }
    }

    companion object {

        fun newInstance(
            fragmentManager: FragmentManager,
            data: List<OrderSelectorSortType>,
            selectedListener: SortSelectedListener
        ) = OrderSortTypeDialog(selectedListener).apply {

            setData(data)
            // The dialog is shown immediately under the tag "orderRankDialog", after its data has
            // been set.
            show(fragmentManager, "orderRankDialog")
        }
    }

}
