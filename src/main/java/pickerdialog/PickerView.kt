/*
 * NumberPicker whose values index a list of labels.
 */
package pickerdialog

import android.content.Context
import android.widget.NumberPicker

/**
 * 一列滚轮：显示各项的文字，选中序号即滚轮的值。
 */
class PickerView(context: Context) : NumberPicker(context) {

    fun setItems(items: List<String>) {
        // Old labels are cleared before the range changes, so they never meet a range of another
        // size; an empty list shows one blank row.
        displayedValues = null
        minValue = 0
        maxValue = maxOf(items.size - 1, 0)
        displayedValues = if (items.isEmpty()) arrayOf("") else items.toTypedArray()
        wrapSelectorWheel = false
    }

    fun setPickedIndex(index: Int) {
        value = index.coerceIn(minValue, maxValue)
    }

    fun getPickedIndex(): Int = value
}
