/*
 * Checks the events that the waypoint tracker records, reading each back as the last tracked
 * event. One test covers the list of halfway points. The other covers a click on a recommended
 * place and the query-input event. pair builds a waypoint entry whose place stays null when no
 * name is given, so a test can put an empty slot among filled ones.
 */
package app.waypoint

import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.WayPointDataPair
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WayPointTrackerTest {

    private fun pair(name: String?, lat: Double, lng: Double) = WayPointDataPair().apply {
        if (name != null) {
            rpcPoi = RpcPoi().apply {
                base_info = RpcPoiBaseInfo().apply { displayname = name; this.lat = lat; this.lng = lng }
            }
        }
    }

    private fun last() = Omega.trackedEvents().last()

    @Test
    fun halfwayListNumbersEveryEntry() {
        WayPointTracker.trackHalfwayFinish(arrayListOf(pair("A", 39.9, 116.3), pair(null, 0.0, 0.0), pair("B", 40.0, 116.4)))
        assertEquals("wyc_sug_halfway_finish_ck", last().name)
        // Entries are numbered by 1-based position counting the empty slot, so A is 1, slot 2 is
        // left out and B is 3. Each kept entry is written as index,name,lat,lng followed by a
        // semicolon.
        assertEquals("1,A,39.9,116.3;3,B,40.0,116.4;", last().attrs["halfway_list"])
    }

    @Test
    fun recommendClickSendsValidPoiAndFirstTag() {
        val param = PoiSelectParam<Any, Any>().apply { entrancePageId = "home"; callerId = "driver"; addressType = 2 }
        val poi = RpcPoi().apply {
            searchId = "s1"
            base_info = RpcPoiBaseInfo().apply {
                poi_id = "p1"; displayname = "Station"
                poi_tag = listOf(RpcPoiBaseInfo.PoiTag().apply { name = "metro" })
            }
        }
        // The event is expected to carry the place's poi_id and tag name, location_type 0, and
        // page_id "waypoint" rather than the param's entrance page "home".
        WayPointTracker.trackRecommendClick(param, 2, 100L, poi)
        val attrs = last().attrs
        assertEquals("didisix_destconfirm_torecomlst_ck", last().name)
        assertEquals("p1", attrs["poi_id"])
        assertEquals("metro", attrs["tag_name"])
        assertEquals(0, attrs["location_type"])
        assertEquals("waypoint", attrs["page_id"])

        // With a null param, trackQueryInput records nothing; with a param, it adds exactly one
        // event.
        val count = Omega.trackedEvents().size
        WayPointTracker.trackQueryInput(null, "q", null)
        assertEquals(count, Omega.trackedEvents().size)
        WayPointTracker.trackQueryInput(param, "q", "s")
        assertEquals(1 + count, Omega.trackedEvents().size)
    }
}
