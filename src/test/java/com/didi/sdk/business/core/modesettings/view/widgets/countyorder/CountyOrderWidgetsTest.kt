/*
 * Tests two widgets: a fold entry bound to a county region and an auto-refresh countdown text
 * view. The fold entry is visible only for a disabled region with a non-empty title, and a click
 * opens the region's URL once, even when clicks follow in quick succession. The countdown puts the
 * seconds before the given suffix and colours only the number; it then switches to a loading text
 * with a running animated start drawable, and hideLoading clears both.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.countyorder

import android.app.Activity
import android.graphics.drawable.Animatable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.CountyOrder
import com.didi.sdk.business.orderselector.view.widgets.AutoRefreshCountDownView
import com.didi.sdk.tools.widgets.KfTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountyOrderWidgetsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun region(disabled: Boolean, title: String?, url: String?) = CountyOrder.CountyRegion().apply {
        isDisabled = disabled
        countyInfo = CountyOrder.CountyInfo().apply { this.title = title; this.url = url }
    }

    @Test
    fun countyFoldEntryShowsOnlyForDisabledRegionWithTitle() {
        val view = CountyOrderSwitchFoldView(activity)
        // A null region, an enabled region and an empty title each leave the view GONE.
        view.bindSwitchInfo(null)
        assertEquals(View.GONE, view.visibility)
        view.bindSwitchInfo(region(false, "T", "https://c"))
        assertEquals(View.GONE, view.visibility)
        view.bindSwitchInfo(region(true, "", "https://c"))
        assertEquals(View.GONE, view.visibility)

        view.bindSwitchInfo(region(true, "T", "https://c"))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("T", view.findViewById<KfTextView>(R.id.county_order_switch_fold_title_tv)!!.text.toString())
        // The clock is moved forward before the first click; the second click follows with no time
        // passing and opens nothing.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        view.performClick()
        assertEquals("https://c", Shadows.shadowOf(activity).nextStartedActivity.dataString)
        // 快速连点只打开一次
        view.performClick()
        assertNull(Shadows.shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun countdownShowsColouredSecondsAndLoadingSpinner() {
        val view = AutoRefreshCountDownView(activity)
        // Trace: 15 and "s后刷新" give "15s后刷新", and the one colour span ends at 2, covering only
        // "15".
        view.showAutoRefreshCountDown(15, "s后刷新")
        assertEquals("15s后刷新", view.text.toString())
        val spans = (view.text as Spanned).getSpans(0, view.text.length, ForegroundColorSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(2, (view.text as Spanned).getSpanEnd(spans[0]))

        view.showLoading()
        assertEquals("自动刷新中", view.text.toString())
        // Index 0 of compoundDrawables is the start (left) drawable, where the spinner is placed.
        val spinner = view.compoundDrawables[0]
        assertNotNull(spinner)
        assertTrue((spinner as Animatable).isRunning)

        view.hideLoading()
        assertEquals("", view.text.toString())
        // hideLoading leaves both an empty text and no start drawable.
        assertNull(view.compoundDrawables[0])
    }
}
