/*
 * Tests the home list's carousel row and the home tracker helper. The first test switches on a
 * feature toggle, clears the cached exposure list, binds a two-banner item through the real list
 * adapter, and checks the first text shown, the cached list, one exposure event per banner, no new
 * exposure on a payload rebind with equal content, and that a click logs the shown banner and
 * opens its link. The second test checks tracker event attributes and page-name resolution:
 * "unknown" for null, a fixed name, an override registered with the page tracker, and a name taken
 * from fragment arguments.
 */
package com.didi.sdk.business.core.home.component.viewholder.banner

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import com.didi.sdk.business.api.FragmentPageResolver
import com.didi.sdk.business.core.broadorder.api.BroadOrderBusinessService
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeListContract.HomeListItem
import com.didi.sdk.business.core.home.component.widgets.horse_race_lamp.VerticalCarouselView
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.util.HomeFeatureSwitch
import com.didi.sdk.business.core.home.util.HomeTracker
import com.didi.sdk.tools.utils.KvCache
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowSystemClock
import sidepage.HomeSidePageFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeCarouselTrackingTest {

    /**
     * Tracked events accumulate across calls, so tests read either a count or the last matching
     * event.
     */
    private fun events(name: String) = Omega.trackedEvents().filter { it.name == name }

    /**
     * Each banner's log data carries res_id equal to its title, so click events can be matched to
     * the banner that was clicked.
     */
    private fun banner(title: String, url: String) = HomePageInfo.Banner().apply {
        this.title = title
        jumpUrl = url
        jumpUrlType = "h5"
        logData = mapOf("res_id" to title)
    }

    @Test
    fun carouselRowShowsBannersTracksOnceAndOpensClickedPage() {
        Apollo.setToggle(HomeFeatureSwitch.TOGGLE_KEY, true, null)
        // The key is reset so that exposure is decided from an empty cache; the same string is
        // also the exposure event name.
        KvCache.instance.put("hh_mkt_resource_sw", null)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = HHHomeListAdapter()
        val info = HomePageInfo.BannerInfo().apply { title = "活动"; banners = listOf(banner("A", "https://a"), banner("B", "https://b")) }
        // View type 11 routes the banner info to the carousel view holder.
        adapter.setItems(listOf(HomeListItem(11, info)))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        val carousel = holder.itemView.findViewById<VerticalCarouselView>(R.id.carouselView)!!
        assertEquals("A", carousel.getCurrentText().toString())
        // After binding, the cache holds exactly this banner list, and the rebind below is judged
        // against it.
        assertEquals(info.banners, KvCache.instance.get("hh_mkt_resource_sw"))
        // Two exposure events, one per banner.
        assertEquals(2, events("hh_mkt_resource_sw").size)

        // 同样的列表再次绑定不重复曝光
        adapter.onBindViewHolder(holder, 0, mutableListOf(mutableMapOf<String, Any?>("dt" to
                HomePageInfo.BannerInfo().apply { banners = listOf(banner("A", "https://a"), banner("B", "https://b")) })))
        // The rebind payload has equal content, so the count stays at 2.
        assertEquals(2, events("hh_mkt_resource_sw").size)

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Child 1 is clicked, yet the event reports res_id "A" and the link of A, so the click
        // reports the banner currently shown rather than the child's position.
        carousel.getChildAt(1).performClick()
        val click = events("hh_mkt_resource_ck").last()
        assertEquals("A", click.attrs["res_id"])
        assertEquals(1, click.attrs["bt_type"])
        assertEquals("https://a", Shadows.shadowOf(activity).nextStartedActivity.dataString)

        // 非调试包中类型不符只记日志
        (holder as HomeHorseRaceLampViewHolder).bindData(HomeListItem(5, null), 0)
    }

    @Test
    fun trackerEventsAndPageNames() {
        // With a null first argument the attributes hold only statistics_content.
        HomeTracker.trackMsgItemClick(null, "c")
        val msg = events("hh_msg_item_ck").last()
        assertEquals(mapOf("statistics_content" to "c"), msg.attrs)

        assertEquals("unknown", HomeTracker.getPageName(null))
        assertEquals("home_side_page", HomeTracker.getPageName(HomeSidePageFragment()))
        BroadOrderBusinessService.getInstance().getPageTracker().register(HomeSidePageFragment::class.java, "broad_order")
        // Once HomeSidePageFragment is registered with the page tracker, the registered name
        // replaces its own "home_side_page".
        assertEquals("broad_order", HomeTracker.getPageName(HomeSidePageFragment()))
        val named = androidx.fragment.app.Fragment().apply {
            arguments = Bundle().apply { putString(FragmentPageResolver.KEY_PAGE_NAME, "settings") }
        }
        // A plain fragment gets its name from the page-name key in its arguments.
        assertEquals("settings", HomeTracker.getPageName(named))

        // A flag of 0 leaves is_new_version out of the event, and 1 adds it with value 1.
        HomeTracker.trackGrowupCardShow("id", 0)
        assertTrue(!events("hh_growup_card_sw").last().attrs.containsKey("is_new_version"))
        HomeTracker.trackGrowupCardShow("id", 1)
        assertEquals(1, events("hh_growup_card_sw").last().attrs["is_new_version"])
    }
}
