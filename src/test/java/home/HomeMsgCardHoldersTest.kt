/*
 * Binds home-list message cards through the adapter's view holders and checks what each card
 * shows. A normal card with no action button shows the push time and the third_text from its
 * extend JSON. When the card has a button, the time and tips views are hidden instead. A weak
 * card, under the card-style toggle, shows the "查看" label in a set colour, and a card click sends
 * one tracked event carrying the title. The track delegate and the toggle are global, so the
 * second test resets both at its end.
 */
package home

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeListContract.HomeListItem
import com.didi.sdk.business.core.msg.api.config.TrackManager
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.tools.widgets.KfTextView
import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeMsgCardHoldersTest {

    /**
     * Each call builds a fresh activity, giving the parent an activity context for inflating card
     * layouts.
     */
    private fun parent(): FrameLayout =
        FrameLayout(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())

    @Test
    fun normalCardShowsTimeThirdTextAndButtonHidesTime() {
        val adapter = HHHomeListAdapter()
        val holder = adapter.onCreateViewHolder(parent(), HHHomeListAdapter.TYPE_NORMAL_MSG)
        val msg = HomeMsg().apply {
            mTitle = "出车提醒"
            mText = "早高峰订单多"
            mPushTimeInSeconds = 1700000000
            // The extend value is JSON whose third_text key supplies the tips text.
            mExtendValue = """{"third_text":"限时奖励"}"""
        }
        holder.bindData(HomeListItem(HHHomeListAdapter.TYPE_NORMAL_MSG, msg), 0)
        val time = holder.itemView.findViewById<KfTextView>(R.id.tv_time)
        val tips = holder.itemView.findViewById<KfTextView>(R.id.msg_card_tips_view)
        assertEquals(View.VISIBLE, time.visibility)
        assertEquals("限时奖励", tips.text.toString())
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.tv_btn).visibility)

        val withButton = HomeMsg().apply {
            mTitle = "出车提醒"
            mPushTimeInSeconds = 1700000000
            // This extend value is not JSON; the card is expected to hide the tips view rather
            // than raise.
            mExtendValue = "not json"
            mActionButton = HomeMsg.ActionButton().apply { mText = "去看看" }
        }
        // The same holder is rebound, so bindData must reset each visibility instead of keeping
        // state from the first bind.
        holder.bindData(HomeListItem(HHHomeListAdapter.TYPE_NORMAL_MSG, withButton), 0)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.tv_btn).visibility)
        assertEquals(View.GONE, time.visibility)
        assertEquals(View.GONE, tips.visibility)
    }

    @Test
    fun weakCardKeepsButtonTextWithoutBottomAndCardClickIsTracked() {
        Apollo.setToggle("home_msg_card_style", true, null)
        val tracked = mutableListOf<String>()
        // Tracking is routed into a list so the click's event name and title can be compared.
        TrackManager.trackDelegate = object : TrackManager.TrackDelegate {
            override fun onTrack(name: String, params: MutableMap<String, Any?>?) {
                tracked.add(name + ":" + params?.get("title"))
            }
        }
        val holder = HHHomeListAdapter().onCreateViewHolder(parent(), HHHomeListAdapter.TYPE_WEAK_MSG)
        val btn = holder.itemView.findViewById<KfTextView>(R.id.weak_msg_btn)
        holder.bindData(HomeListItem(HHHomeListAdapter.TYPE_WEAK_MSG, HomeMsg().apply { mTitle = "安全提示" }), 0)
        assertEquals("查看", btn.text.toString())
        // toInt() turns the Long literal into the ARGB Int that currentTextColor returns.
        assertEquals(0xFF793F03.toInt(), btn.currentTextColor)

        holder.itemView.performClick()
        assertEquals(listOf("home_msg_card_click:安全提示"), tracked)
        TrackManager.trackDelegate = null
        Apollo.setToggle("home_msg_card_style", false, null)
    }
}
