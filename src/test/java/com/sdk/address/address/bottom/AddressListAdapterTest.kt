/*
 * Drives AddressListAdapter inside a real RecyclerView under Robolectric, with a fake
 * AddressActionListener that records clicks, removals and reports into lists the assertions read.
 * Each test hands the adapter a mutable POI list through updateData, lays the list out so rows get
 * bound, then clicks views inside a row. It checks both the listener's records and the caller's
 * own list, because the adapter shrinks that same list when a row goes away.
 */
package com.sdk.address.address.bottom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import com.sdk.poibase.model.recsug.RpcRecSug
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddressListAdapterTest {

    /**
     * The address is the name plus " road", so the second row's address view should read "Office
     * road".
     */
    private fun poi(id: String, name: String) = RpcPoi().apply {
        base_info = RpcPoiBaseInfo().apply { poi_id = id; displayname = name; address = "$name road" }
    }

    private val clicked = ArrayList<Pair<String, Int>>()
    private val removed = ArrayList<RpcPoi>()
    private val reported = ArrayList<RpcPoi>()
    /**
     * The recorded position is the adapter position, so clicking the second row logs ("2", 1).
     */
    private val listener = object : AddressActionListener {
        override fun onPoiClick(isRec: Boolean, poi: RpcPoi, selectTrack: RpcRecSug.fiftytworlvfgrgx_2?, position: Int, subIndex: Int) {
            clicked.add(poi.base_info.poi_id to position)
        }

        override fun onPoiReport(poi: RpcPoi, logCallback: AddressCallback?) {
            reported.add(poi)
            // Calling onRemove back is what drops the reported POI in the second test and leaves
            // its data list empty.
            logCallback?.onRemove(poi)
        }

        override fun onPoiRemove(poi: RpcPoi) {
            removed.add(poi)
        }
    }

    private fun layout(adapter: AddressListAdapter): RecyclerView {
        val context = RuntimeEnvironment.getApplication()
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            // An exact 1000 by 2000 pixel measure and layout make the RecyclerView create and bind
            // view holders. Without it findViewHolderForAdapterPosition returns null and row()
            // fails on !!.
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 2000)
        }
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun rowsShowPoisClickReportsPositionAndDeleteRemovesTheRow() {
        val adapter = AddressListAdapter()
        val data = arrayListOf(poi("1", "Home"), poi("2", "Office"))
        adapter.updateData(true, data, null, null, false, true, false, listener)
        val list = layout(adapter)

        assertEquals("Office", list.row(1).requireViewById<TextView>(R.id.poi_select_item_name).text)
        assertEquals("Office road", list.row(1).requireViewById<TextView>(R.id.poi_select_item_address).text)
        list.row(1).performClick()
        assertEquals(listOf("2" to 1), clicked)

        // Deleting the first row reaches onPoiRemove and also removes it from the list passed to
        // updateData, leaving one item.
        list.row(0).requireViewById<View>(R.id.poi_select_item_delete).performClick()
        assertEquals(listOf("1"), removed.map { it.base_info.poi_id })
        assertEquals(listOf("2"), data.map { it.base_info.poi_id })
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun deleteAndReportEntriesFollowTheirOwnFlags() {
        val adapter = AddressListAdapter()
        val data = arrayListOf(poi("1", "Home"))
        // Compared with the first test, the first, sixth and seventh arguments are flipped. Under
        // this combination the checks below expect the delete entry hidden and the report entry
        // shown.
        adapter.updateData(false, data, null, null, false, false, true, listener)
        val row = layout(adapter).row(0)

        assertEquals(View.GONE, row.requireViewById<View>(R.id.poi_select_item_delete).visibility)
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.poi_select_item_report).visibility)
        row.requireViewById<View>(R.id.poi_select_item_report).performClick()
        assertEquals(listOf("1"), reported.map { it.base_info.poi_id })
        assertEquals(0, data.size)
    }
}
