/*
 * Covers three dispatch dialog paths. The first parses the hook-info JSON of a push message into a
 * DialogInfo, and checks valid, malformed, empty and null-data input. The second shows an
 * AlertDialog from a DialogInfo, which gets a default button, and shows a pop dialog as a fragment
 * only when it has a title. The last test recreates the activity and checks that the pop dialog
 * fragment restores its title and message.
 */
package dispatch

import android.app.AlertDialog
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pushmodel.DmcMessage

@RunWith(RobolectricTestRunner::class)
class DispatchDialogUtilsTest {

    @Test
    fun hookInfoJsonBecomesDialogInfoAndBadOrEmptyGivesNull() {
        val data = DispatchDmcData.Data()
        // JSON keys map onto DialogInfo: title to title, content to message, and each buttons
        // entry's text and is_highlight to a button's text and highlight.
        data.hookInfo = """{"title":"调度拦截","content":"请先完成当前订单","buttons":[{"text":"去处理","type":1,"is_highlight":true}]}"""
        val info = DispatchDialogUtils.parseHookInfo(DmcMessage(1, data))!!
        assertEquals("调度拦截", info.title)
        assertEquals("请先完成当前订单", info.message)
        assertEquals("去处理", info.buttons[0].text)
        assertTrue(info.buttons[0].highlight)

        // Malformed JSON, an empty string and a message with null data each give null rather than
        // an exception.
        data.hookInfo = "{not json"
        assertNull(DispatchDialogUtils.parseHookInfo(DmcMessage(1, data)))
        data.hookInfo = ""
        assertNull(DispatchDialogUtils.parseHookInfo(DmcMessage(1, data)))
        assertNull(DispatchDialogUtils.parseHookInfo(DmcMessage<DispatchDmcData.Data>(1, null)))
    }

    @Test
    fun dialogWithoutButtonsGetsKnowButtonAndPopNeedsTitle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The info has no buttons, so the shown dialog is expected to gain a positive "知道了"
        // button.
        DispatchDialogUtils.showDialog(activity, DialogInfo.Builder().setTitle("提示").setMessage("调度中").build())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("知道了", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())

        val pop = DispatchDmcData.PopInfo()
        // A PopInfo without a title adds no fragment; setting the title is what lets the second
        // call add exactly one.
        DispatchDialogUtils.showPopDialog(activity.supportFragmentManager, activity, pop)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.supportFragmentManager.fragments.size)
        pop.title = "新调度"
        DispatchDialogUtils.showPopDialog(activity.supportFragmentManager, activity, pop)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.supportFragmentManager.fragments.size)
    }

    @Test
    fun recreatedPopDialogKeepsItsInfo() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val pop = DispatchDmcData.PopInfo()
        pop.title = "新调度"
        pop.content = "请前往新的上车点"
        DispatchDialogUtils.showPopDialog(controller.get().supportFragmentManager, controller.get(), pop)
        shadowOf(Looper.getMainLooper()).idle()

        // recreate() destroys and rebuilds the activity, and the fragment manager rebuilds the
        // DialogFragment itself, so the title and message must come back from the fragment's own
        // saved state.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (controller.get().supportFragmentManager.fragments[0] as DialogFragment).dialog as AlertDialog
        assertEquals("新调度", shadowOf(dialog).title.toString())
        assertEquals("请前往新的上车点", dialog.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
