/*
 * Runs TripRemindActivity against a local HttpServer that serves the commute endpoints, after
 * pointing CommuteInfoModel.baseUrl at it. The read endpoint always answers with 08:30, 19:00 and
 * the reminder on. The update endpoint records each request body and answers with updateReply.
 * Replies arrive on other threads, so each step first waits with waitUntil, which polls while
 * idling the main looper, before reading the UI, the recorded bodies or the tracked events.
 */
package com.sdk.address.commute

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.didichuxing.omega.sdk.Omega
import com.sun.net.httpserver.HttpServer
import model.CommuteInfoModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class TripRemindActivityTest {

    private lateinit var server: HttpServer
    /**
     * The server's handler thread writes to this list while the test thread reads it, hence a
     * thread-safe list.
     */
    private val updates = CopyOnWriteArrayList<String>()
    /**
     * Volatile for the same reason: a test sets it, and the server thread reads it on every update
     * request.
     */
    @Volatile
    private var updateReply = """{"errno":0}"""

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which baseUrl then reads back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/commute/getCommuteInfo") { ex ->
            reply(ex, """{"errno":0,"commuteInfo":{"toWorkTime":"08:30","toHomeTime":"19:00","isTripMessageTipsOpen":1}}""")
        }
        server.createContext("/commute/updateCommuteInfo") { ex ->
            updates.add(ex.requestBody.readBytes().toString(Charsets.UTF_8))
            reply(ex, updateReply)
        }
        server.start()
        // Set before any activity is built, so the first request goes to this server.
        CommuteInfoModel.baseUrl = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun reply(ex: com.sun.net.httpserver.HttpExchange, body: String) {
        val bytes = body.toByteArray()
        // Sending the exact body length lets the client read the reply without waiting for the
        // connection to close.
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /**
     * Polls for up to 5 seconds, sleeping 10 ms and idling the main looper each round so callbacks
     * posted from the network side can run. If time runs out, the final assertTrue fails.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first Switch found depth-first, or null if there is none.
     */
    private fun switchOf(view: View): Switch? = when (view) {
        is Switch -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { switchOf(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun savedTimesAreShownAndTheReminderSwitchIsSaved() {
        val activity = Robolectric.buildActivity(TripRemindActivity::class.java).setup().get()
        val root = activity.requireViewById<View>(android.R.id.content)
        waitUntil { "上班时间 08:30" in texts(root) }
        assertTrue("下班时间 19:00" in texts(root))
        // The click below goes to the row that holds this switch, not to the switch itself.
        val tips = switchOf(root)!!
        assertTrue(tips.isChecked)

        (tips.parent as View).performClick()
        waitUntil { !tips.isChecked }
        // The body carries productid and only the changed field, with 0 meaning off.
        assertEquals("productid=0&commute_push_switch=0", updates.single())
        val event = Omega.trackedEvents().last()
        assertEquals("map_poi_commute_push_switch_ck", event.name)
        assertEquals(0, event.attrs["switch"])
    }

    @Test
    fun aChangedWorkTimeKeepsTheServerReminderSwitch() {
        val activity = Robolectric.buildActivity(TripRemindActivity::class.java).setup().get()
        val root = activity.requireViewById<View>(android.R.id.content)
        waitUntil { "上班时间 08:30" in texts(root) }

        ((root as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup).getChildAt(1).performClick()
        // The view clicked just above is the second child of the content's first group. The latest
        // dialog is expected to be its time picker.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 50)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { "上班时间 07:50" in texts(root) }
        // %3A is the URL-encoded colon. No commute_push_switch field is sent, so the server keeps
        // its reminder setting.
        assertEquals("productid=0&toWorkTime=07%3A50", updates.single())
    }

    @Test
    fun aRefusedSaveKeepsTheSwitchAndShowsTheError() {
        // Set before the activity exists, so its first save gets the error reply.
        updateReply = """{"errno":1001}"""
        val activity = Robolectric.buildActivity(TripRemindActivity::class.java).setup().get()
        val root = activity.requireViewById<View>(android.R.id.content)
        waitUntil { "上班时间 08:30" in texts(root) }
        val tips = switchOf(root)!!

        (tips.parent as View).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存失败，请稍后重试" }
        // After a refused save the switch stays on, even though a request was sent.
        assertTrue(tips.isChecked)
        assertFalse(updates.isEmpty())
    }
}
