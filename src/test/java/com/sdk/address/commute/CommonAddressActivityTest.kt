/*
 * Exercises CommonAddressActivity against the PoiRepository singleton, starting the activities
 * under Robolectric and handing results back by hand. Setting an address runs in three steps.
 * Clicking the item starts PoiSelectActivity for a result, selectPage builds that page from the
 * captured intent and types a query, and returnFrom feeds the page's result back to the first
 * activity. Other tests cover the revise menu keeping its titles across recreation and the dialog
 * that guards turning the backup switch off.
 */
package com.sdk.address.commute

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ce0.PoiRepository
import od0.ReviseDialogs
import com.sdk.address.PoiSelectActivity
import com.sdk.address.R
import com.sdk.address.commute.view.HomeCompanyItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommonAddressActivityTest {

    /**
     * A getter, so each use fetches the instance for the current test application.
     */
    private val repository get() = PoiRepository.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // The repository outlives each activity, so it is reset before every test. Backup starts
        // on, which makes the first switch click in the backup test a turn-off.
        repository.clearAll()
        repository.isBackupServer = true
    }

    private fun start() = Robolectric.buildActivity(CommonAddressActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The item's text is its second child. It reads "去设置" while no address is set.
     */
    private fun FragmentActivity.homeText() =
        (requireViewById<HomeCompanyItemView>(R.id.home_company_item_home_view).getChildAt(1) as TextView).text.toString()

    private fun FragmentActivity.dialog(tag: String) =
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog

    @Test
    fun homeAddressIsSetFromTheSelectPageThenDeletedFromTheMenu() {
        val activity = start()
        assertEquals("去设置", activity.homeText())
        assertTrue(activity.requireViewById<View>(android.R.id.content).let { hasText(it, "家和公司地址仅用于通勤出行推荐与行程提醒") })

        val page = selectPage(activity, R.id.home_company_item_home_view, "北京")
        val list = page.requireViewById<RecyclerView>(R.id.poi_select_list)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("北京南站", "北京西站"), rows.map { it.requireViewById<TextView>(R.id.poi_select_item_name).text.toString() })
        rows[1].performClick()
        // The home selection is expected under request code 3, and the company selection later
        // under 4.
        returnFrom(page, activity, 3)

        assertEquals("北京西站", activity.homeText())
        assertEquals("p3", repository.homePoi?.base_info?.poi_id)
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())

        activity.requireViewById<View>(R.id.home_company_item_home_view).performClick()
        idle()
        val menu = activity.dialog("revise_home_company_tag")
        // Clicks the second menu entry. The checks after it expect the home address cleared both
        // on screen and in the repository.
        menu.listView.performItemClick(menu.listView.adapter.getView(1, null, menu.listView), 1, 1L)
        idle()
        assertEquals("去设置", activity.homeText())
        assertEquals(null, repository.homePoi)
    }

    @Test
    fun theAddressMenuKeepsItsTitlesWhenRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        ReviseDialogs.ReviseDialogBuilder().reviseTitle(R.string.revise_home_address).deleteTitle(R.string.delete_home_address)
            .build().show(controller.get().supportFragmentManager, "menu")
        idle()
        // Recreation rebuilds the dialog fragment, so the list read afterwards comes from the
        // restored instance. Its first entry must still equal the revise title.
        controller.recreate()
        idle()
        val items = controller.get().dialog("menu").listView.adapter
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.revise_home_address), items.getItem(0))
    }

    @Test
    fun theConfirmCardSetsTheBestMatchAsCompany() {
        val activity = start()
        val page = selectPage(activity, R.id.home_company_item_company_view, "国贸")
        assertEquals("国贸大厦", page.requireViewById<TextView>(R.id.confirm_guide_address_name).text.toString())
        page.requireViewById<View>(R.id.confirm_guide_destination).performClick()
        returnFrom(page, activity, 4)
        assertEquals("p6", repository.companyPoi?.base_info?.poi_id)
    }

    /** 去设置：选点 action 由选点页处理，在页面里输入文字 */
    private fun selectPage(activity: FragmentActivity, itemId: Int, typed: String): PoiSelectActivity {
        activity.requireViewById<View>(itemId).performClick()
        // Peeking leaves the request queued, so returnFrom can still take it with
        // nextStartedActivityForResult and check its request code.
        val intent = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(PoiSelectActivity::class.java.name, activity.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val page = Robolectric.buildActivity(PoiSelectActivity::class.java, Intent(intent)).setup().get()
        // Typing starts the search. Idling the main looper lets the result list or confirm card
        // fill before the page is used.
        page.requireViewById<EditText>(R.id.poi_select_input).setText(typed)
        idle()
        return page
    }

    private fun returnFrom(page: PoiSelectActivity, activity: FragmentActivity, requestCode: Int) {
        assertTrue(page.isFinishing)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(requestCode, request.requestCode)
        // Delivers the page's result code and data to the first activity as if the page had
        // returned normally.
        shadowOf(activity).receiveResult(request.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
    }

    @Test
    fun turningBackupOffNeedsConfirmationWhileTurningOnDoesNot() {
        val activity = start()
        val backup = activity.requireViewById<View>(R.id.home_company_item_backup_server_view)

        backup.performClick()
        idle()
        val confirm = activity.dialog("sync_dialog_close_tag")
        // The negative button dismisses the dialog without switching, so backup stays on.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(repository.isBackupServer)

        backup.performClick()
        idle()
        activity.dialog("sync_dialog_close_tag").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(repository.isBackupServer)

        // With backup off, one click turns it back on at once, with no dialog and no idling.
        backup.performClick()
        assertTrue(repository.isBackupServer)
    }

    /**
     * Walks the view tree depth-first and returns true if any TextView's text equals the string
     * exactly.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}
