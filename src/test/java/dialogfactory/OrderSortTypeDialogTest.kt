/*
 * Runs the sort-type picker dialog end to end. newInstance shows the dialog with two sort types
 * and a listener that records each pick as a name and index pair. The test checks the fixed title
 * and the picker's displayed values, moves the selection to the second entry and clicks confirm.
 * It then expects exactly one reported pick and the dialog no longer added.
 */
package dialogfactory

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderSortTypeDialogTest {

    @Test
    fun confirmReportsThePickedSortTypeAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val types = listOf(OrderSelectorSortType(1, "距离最近"), OrderSelectorSortType(2, "时间最早"))
        val picked = mutableListOf<Pair<String, Int>>()
        val dialog = OrderSortTypeDialog.newInstance(activity.supportFragmentManager, types,
            object : OrderSortTypeDialog.SortSelectedListener {
                // The listener's return type is Any, so the Boolean from add is simply handed
                // back.
                override fun onSortTypeSelected(item: OrderSelectorSortType, index: Int): Any =
                    picked.add(item.name to index)
            })
        // Idle so the show transaction commits and contentView exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.contentView
        assertEquals("请选择订单排序方式", root.findViewById<KfTextView>(R.id.titleView).text.toString())
        assertEquals(listOf("距离最近", "时间最早"), dialog.pickerViews!![0].displayedValues.toList())

        // Index 1 selects "时间最早", so confirm must report that item together with index 1.
        dialog.setSelection(1)
        root.findViewById<KfTextView>(R.id.confirmBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("时间最早" to 1), picked)
        assertFalse(dialog.isAdded)
    }
}
