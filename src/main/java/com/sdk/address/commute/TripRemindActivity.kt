package com.sdk.address.commute

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sdk.address.R
import com.sdk.address.commute.presenter.CommuteContract
import com.sdk.address.commute.presenter.TripRemindPresenter
import com.sdk.address.util.TrackerUtil
import com.sdk.poibase.AddressParam
import java.util.Locale

/**
 * 行程提醒页：上班、回家时间与行程提醒开关
 */
class TripRemindActivity : FragmentActivity(), CommuteContract.View2 {

    private lateinit var presenter: CommuteContract.Presenter
    private lateinit var progress: ProgressBar
    private lateinit var workTimeView: TextView
    private lateinit var homeTimeView: TextView
    private lateinit var tipsSwitch: Switch
    private lateinit var failView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrackerUtil.setSource(intent.getStringExtra(EXTRA_FIRST), intent.getStringExtra(EXTRA_SECOND))
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        progress = ProgressBar(this).apply { visibility = View.GONE }
        workTimeView = TextView(this)
        homeTimeView = TextView(this)
        failView = TextView(this).apply { setText(R.string.poi_one_address_trip_remind_load_fail); visibility = View.GONE }
        tipsSwitch = Switch(this).apply { setText(R.string.poi_one_address_trip_remind_switch); isClickable = false }
        // 开关本身不可点，点整行；开关只在保存成功后由 presenter 改变
        val tipsRow = LinearLayout(this).apply { addView(tipsSwitch) }
        listOf(progress, workTimeView, homeTimeView, tipsRow, failView).forEach { root.addView(it) }
        setContentView(root)
        val addressParam = AddressParam<Any, Any>().apply { productid = intent.getIntExtra(EXTRA_PRODUCT_ID, 0) }
        presenter = TripRemindPresenter(this, this, addressParam)
        workTimeView.setOnClickListener { pickTime(workTime) { presenter.updateWorkTime(workTime, it) } }
        homeTimeView.setOnClickListener { pickTime(homeTime) { presenter.updateHomeTime(homeTime, it) } }
        tipsRow.setOnClickListener { presenter.updateTripMessageTips(!tipsSwitch.isChecked) }
        setWorkTime(DEFAULT_WORK_TIME)
        setHomeTime(DEFAULT_HOME_TIME)
        presenter.getCommuteInfo()
    }

    private var workTime = ""
    private var homeTime = ""

    private fun pickTime(current: String, onPicked: (String) -> Unit) {
        val parts = current.split(":")
        TimePickerDialog(this, { _, hour, minute ->
            onPicked(String.format(Locale.US, "%02d:%02d", hour, minute))
        }, parts[0].toInt(), parts[1].toInt(), true).show()
    }

    override fun setLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun hideLoading() {
        setLoading(false)
    }

    override fun setWorkTime(toWorkTime: String) {
        workTime = toWorkTime
        workTimeView.text = getString(R.string.poi_one_address_trip_remind_work_time, toWorkTime)
    }

    override fun setHomeTime(toHomeTime: String) {
        homeTime = toHomeTime
        homeTimeView.text = getString(R.string.poi_one_address_trip_remind_home_time, toHomeTime)
    }

    override fun setTripMessageTips(open: Boolean) {
        tipsSwitch.isChecked = open
    }

    override fun setLoadSuccess(success: Boolean) {
        failView.visibility = if (success) View.GONE else View.VISIBLE
    }

    companion object {
        const val EXTRA_PRODUCT_ID = "productid"
        const val EXTRA_FIRST = "first"
        const val EXTRA_SECOND = "second"
        private const val DEFAULT_WORK_TIME = "09:00"
        private const val DEFAULT_HOME_TIME = "18:00"
    }
}
