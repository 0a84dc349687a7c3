/*
 * Checks that a change in the feed's display state sends one displayStatusDidChange event through
 * the bridge for each card that has a non-empty id and a view. The container's private feedView,
 * casperBridge and cardModels fields are filled by reflection with three cards: one valid, one
 * with an empty id and one without a view. handleDisplayStateChanged is a suspending call that may
 * post to the main looper. So it runs in runBlocking on its own thread while the test thread keeps
 * idling the main looper until that thread ends or five seconds pass.
 */
package com.didi.casper.core.business

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.didi.casper.core.business.model.CACasperCardModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class CasperFeedContainerTest {

    /**
     * getDeclaredField searches only the target's own class, so the field must be declared there
     * and not inherited.
     */
    private fun setField(target: Any, name: String, value: Any) {
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
    }

    @Test
    fun displayChangeSendsEventPerValidCard() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val feed = FrameLayout(activity)
        val cardView = View(activity)
        // Gives the card view a size inside the content view that is set on the activity.
        feed.addView(cardView, 100, 100)
        activity.setContentView(feed)

        val container = CACasperFeedContainer()
        val bridge = CasperBridge()
        val events = mutableListOf<String>()
        bridge.addReceiver { model, name, extras -> events.add("${model.id} $name ${extras["onDisplay"]}") }
        setField(container, "feedView", feed)
        setField(container, "casperBridge", bridge)
        // feed has no public way to add cards; the list is filled as a feed request would
        @Suppress("UNCHECKED_CAST")
        val cards = container.javaClass.getDeclaredField("cardModels").apply { isAccessible = true }
            .get(container) as MutableList<CACasperCardModel>
        cards.add(CACasperCardModel(id = "a", view = cardView))
        cards.add(CACasperCardModel(id = "", view = cardView))
        cards.add(CACasperCardModel(id = "b", view = null))

        val done = Thread {
            runBlocking { container.handleDisplayStateChanged(false) }
        }.apply { start() }
        val deadline = System.currentTimeMillis() + 5000
        while (done.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Only card "a" qualifies. The receiver formats id, event name and the onDisplay extra,
        // which is false here as passed in.
        assertEquals(listOf("a displayStatusDidChange false"), events)
    }
}
