/*
 * Checks that TransitLinearLayout turns a list of line names and colours into one child row per
 * line, inside a container of fixed width. laidOut gives the layout its width through a parent
 * FrameLayout and idles the looper so the width is settled before setTransits runs. Each test
 * idles again after setTransits before counting children.
 */
package com.sdk.address.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.poibase.model.ContentAndColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TransitLinearLayoutTest {

    /**
     * Uses one colour for both the text and the underline, so each row can be checked on both.
     */
    private fun item(content: String, color: String?) = ContentAndColor().apply {
        this.content = content
        contentColor = color
        underLineColor = color
    }

    private fun laidOut(width: Int): TransitLinearLayout {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = TransitLinearLayout(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(layout, FrameLayout.LayoutParams(width, 100)) })
        shadowOf(Looper.getMainLooper()).idle()
        return layout
    }

    @Test
    fun linesAreAddedWithTheirColoursSkippingEmptyOnes() {
        val layout = laidOut(1000)
        // The empty line is dropped, so the second child is the 2路 row.
        layout.setTransits(arrayListOf(item("1路", "#FF0000"), item("", "#00FF00"), item("2路", "not-a-colour")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, layout.childCount)
        val first = layout.getChildAt(0)
        assertEquals("1路", first.requireViewById<TextView>(R.id.transit_name).text)
        assertEquals(Color.RED, first.requireViewById<TextView>(R.id.transit_name).currentTextColor)
        // The underline's background is a ColorDrawable holding the parsed colour.
        assertEquals(Color.RED, (first.requireViewById<DiDiBusUnderView>(R.id.under_line).background as ColorDrawable).color)
        // 无法解析的颜色保留布局里的默认色
        assertEquals(Color.parseColor("#333333"), layout.getChildAt(1).requireViewById<TextView>(R.id.transit_name).currentTextColor)
    }

    @Test
    fun linesStopOnceTheyNoLongerFit() {
        // A layout 2 px wide leaves room for no line, so none is added.
        val layout = laidOut(2)
        layout.setTransits(arrayListOf(item("1路", null), item("2路", null)))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, layout.childCount)
    }
}
