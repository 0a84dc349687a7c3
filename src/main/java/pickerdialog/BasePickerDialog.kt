/*
 * Shows a bottom-sheet picker. onCreateView inflates the base layout, moves in the header and
 * bottom views and applies the style, then onViewCreated builds one PickerView per column
 * provider. Columns are chained: each provider gets the items picked in the columns before it, and
 * changing one column rebuilds every column after it.
 */
package pickerdialog

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.R

/**
 * 底部滚轮选择弹窗：头部、滚轮区（R.id.time_picker，每个 ColumnDataProvider 一列）和底部按钮区。
 * 后一列的数据随前面各列的选中项变化；confirmSelection 把各列选中项与序号交给 onSelected。
 */
abstract class BasePickerDialog<T> : DialogFragment() {

    private var headerView: View? = null
    private var bottomView: View? = null
    private var dialogStyle: DialogStyle? = null
    private var columnDataProviders: Array<ColumnDataProvider<T>> = emptyArray()
    /**
     * Entry i is the list shown in column i; refreshColumnsAfter trims and refills it.
     */
    private val columnData = mutableListOf<List<T>>()

    lateinit var contentView: View
        private set

    var pickerViews: List<PickerView>? = null
        private set

    fun setHeaderView(view: View) {
        headerView = view
    }

    fun setBottomView(view: View) {
        bottomView = view
    }

    fun setDialogStyle(style: DialogStyle) {
        dialogStyle = style
    }

    fun setColumnDataProviders(providers: Array<ColumnDataProvider<T>>) {
        columnDataProviders = providers
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        contentView = inflater.inflate(R.layout.hh_picker_dialog_base, container, false)
        attach(headerView, contentView.findViewById<ViewGroup>(R.id.picker_header))
        attach(bottomView, contentView.findViewById<ViewGroup>(R.id.picker_bottom))
        dialogStyle?.let { style ->
            if (style.backgroundResId != 0) {
                // mutate gives this view its own drawable state, so the corner radius does not
                // change other users of the same resource.
                val bg = ContextCompat.getDrawable(contentView.context, style.backgroundResId)?.mutate()
                if (bg is GradientDrawable) {
                    bg.cornerRadius = style.cornerRadius.toFloat()
                }
                contentView.background = bg
            }
            contentView.setPadding(style.padding, style.padding, style.padding, style.padding)
        }
        return contentView
    }

    private fun attach(view: View?, into: ViewGroup) {
        // A view can have only one parent, so it is detached first, for example when the dialog
        // view is created again.
        view ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        into.addView(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPickerView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent window background lets the content's own background and corners show.
            setBackgroundDrawable(ColorDrawable(0))
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * 按数据来源建立各列滚轮。
     */
    open fun initPickerView() {
        val container = contentView.findViewById<LinearLayout>(R.id.time_picker)
        container.removeAllViews()
        columnData.clear()
        val views = columnDataProviders.map { PickerView(contentView.context) }
        views.forEachIndexed { column, pickerView ->
            container.addView(pickerView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            pickerView.setOnValueChangedListener { _, _, _ -> refreshColumnsAfter(column) }
        }
        pickerViews = views
        // -1 rebuilds every column, starting from column 0.
        refreshColumnsAfter(-1)
    }

    private fun refreshColumnsAfter(column: Int) {
        val views = pickerViews ?: return
        // Example: with three columns and column 0 changed, lists 1 and 2 are dropped, then
        // rebuilt in order.
        while (columnData.size > column + 1) {
            columnData.removeAt(columnData.size - 1)
        }
        for (i in column + 1 until columnDataProviders.size) {
            // Column 0 gets null; column i gets the picked items of columns 0..i-1, which are the
            // only lists held at this point.
            val picked = if (i == 0) null else selectedItems()
            val data = columnDataProviders[i].provideData(picked)
            columnData.add(data)
            views[i].setItems(data.map { it.toString() })
        }
    }

    /**
     * An empty column has no picked item and is skipped, so the result can be shorter than the
     * column count.
     */
    private fun selectedItems(): List<T> =
        columnData.mapIndexedNotNull { i, data -> data.getOrNull(pickerViews!![i].getPickedIndex()) }

    fun currentSelectedIndexes(): IntArray = pickerViews?.map { it.getPickedIndex() }?.toIntArray() ?: IntArray(0)

    /**
     * 以当前各列的选中项回调 onSelected。
     */
    fun confirmSelection() {
        onSelected(selectedItems().toMutableList(), currentSelectedIndexes())
    }

    abstract fun onSelected(columnData: MutableList<T>?, columnIndex: IntArray?)
}
