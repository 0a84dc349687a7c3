package com.sdk.address.commute

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ce0.PoiRepository
import com.google.gson.Gson
import com.sdk.address.R
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.commute.view.HomeCompanyItemView
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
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

    private val repository get() = PoiRepository.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        repository.clearAll()
        repository.isBackupServer = true
    }

    private fun start() = Robolectric.buildActivity(CommonAddressActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun FragmentActivity.homeText() =
        (requireViewById<HomeCompanyItemView>(R.id.home_company_item_home_view).getChildAt(1) as TextView).text.toString()

    private fun FragmentActivity.dialog(tag: String) =
        (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog

    @Test
    fun homeAddressIsSetFromTheSelectPageThenDeletedFromTheMenu() {
        val activity = start()
        assertEquals("去设置", activity.homeText())
        assertTrue(activity.requireViewById<View>(android.R.id.content).let { hasText(it, "家和公司地址仅用于通勤出行推荐与行程提醒") })

        activity.requireViewById<View>(R.id.home_company_item_home_view).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CommonAddressPresenter.ACTION_SELECT_POI, request.intent.action)
        assertEquals(3, request.requestCode)
        val poi = RpcPoi().apply { base_info = RpcPoiBaseInfo().apply { poi_id = "h1"; displayname = "Maple Court" } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(CommonAddressPresenter.EXTRA_RESULT_POI, Gson().toJson(poi)))

        assertEquals("Maple Court", activity.homeText())
        assertEquals("h1", repository.homePoi?.base_info?.poi_id)
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())

        activity.requireViewById<View>(R.id.home_company_item_home_view).performClick()
        idle()
        val menu = activity.dialog("revise_home_company_tag")
        menu.listView.performItemClick(menu.listView.adapter.getView(1, null, menu.listView), 1, 1L)
        idle()
        assertEquals("去设置", activity.homeText())
        assertEquals(null, repository.homePoi)
    }

    @Test
    fun turningBackupOffNeedsConfirmationWhileTurningOnDoesNot() {
        val activity = start()
        val backup = activity.requireViewById<View>(R.id.home_company_item_backup_server_view)

        backup.performClick()
        idle()
        val confirm = activity.dialog("sync_dialog_close_tag")
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(repository.isBackupServer)

        backup.performClick()
        idle()
        activity.dialog("sync_dialog_close_tag").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(repository.isBackupServer)

        backup.performClick()
        assertTrue(repository.isBackupServer)
    }

    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }
}
