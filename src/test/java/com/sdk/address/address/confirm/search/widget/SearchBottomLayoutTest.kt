/*
 * Puts a SearchBottomLayout in a Robolectric activity and records every listener callback into
 * lists. The test shows the confirm card for a result holding one address and one recommended
 * guide point, then confirms. It then expands the card by tapping the name, picks the guide point
 * and confirms again. The confirmed list shows which POI the confirm button passes before and
 * after the pick.
 */
package com.sdk.address.address.confirm.search.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchBottomLayoutTest {

    private fun poi(id: String, name: String) = RpcPoi().apply {
        base_info = RpcPoiBaseInfo().apply { poi_id = id; displayname = name }
    }

    @Test
    fun confirmCardConfirmsTheShownOrTheChosenGuidePoint() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SearchBottomLayout(activity)
        activity.setContentView(layout)
        val confirmed = ArrayList<String?>()
        val clicked = ArrayList<String?>()
        val states = ArrayList<Pair<Int, Int>>()
        layout.setOnDestinationBottomLayoutListener(object : SearchBottomLayout.OnDestinationBottomLayoutListener {
            override fun onSlide(offset: Float) {}
            override fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int) {
                states.add(oldState to newState)
            }
            override fun onConfirm(rpcPoi: RpcPoi?) {
                confirmed.add(rpcPoi?.base_info?.poi_id)
            }
            override fun onItemClick(rpcPoi: RpcPoi?) {
                clicked.add(rpcPoi?.base_info?.poi_id)
            }
        })
        // The button is disabled before the card is shown, yet the confirm click below still
        // reaches onConfirm. The test therefore expects showing the card to make the button usable
        // again.
        layout.setConfirmButtonClickableAndEnable(false)
        val result = CommonAddressResult().apply {
            address = poi("1", "Airport")
            recommendPois = listOf(poi("2", "Airport T2"))
        }

        layout.showConfirmCard(false, result)
        assertEquals(View.VISIBLE, layout.visibility)
        assertEquals("Airport", layout.requireViewById<TextView>(R.id.confirm_guide_address_name).text)
        layout.requireViewById<View>(R.id.confirm_guide_destination).performClick()
        assertEquals(listOf<String?>("1"), confirmed)

        layout.requireViewById<View>(R.id.confirm_guide_address_name).performClick()
        // The state change arrives through the main looper, so the looper is idled before the
        // transitions are read. The tap yields a single change from 4 to 3.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(4 to 3), states)
        val list = layout.requireViewById<RecyclerView>(R.id.confirm_guide_poi_list)
        // Row 0 holds the one recommended POI, id 2. After picking it, the confirm button passes
        // that POI instead of the shown address.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf<String?>("2"), clicked)
        layout.requireViewById<View>(R.id.confirm_guide_destination).performClick()
        assertEquals(listOf<String?>("1", "2"), confirmed)

        layout.hideConfirmCard()
        // The check is isShown on the inner confirm section, not the visibility of the whole
        // layout.
        assertFalse(layout.requireViewById<View>(R.id.search_guide_confirm_layout).isShown)
    }
}
