package com.sdk.address.address.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.sdk.address.R

/**
 * 家/公司地址备份（同步）开关：点击只通知监听者，开关状态由 setBackupServerSwitch 设置
 */
class CommonAddressBackupServerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val switchView = Switch(context)

    init {
        orientation = HORIZONTAL
        addView(TextView(context).apply { setText(R.string.poi_one_address_backup_server) })
        switchView.isClickable = false
        addView(switchView)
    }

    fun setOnSwitchClickListener(listener: (() -> Unit)?) {
        setOnClickListener { listener?.invoke() }
    }

    fun isBackupServerSwitchOn(): Boolean = switchView.isChecked

    fun setBackupServerSwitch(backupServer: Boolean) {
        switchView.isChecked = backupServer
    }
}
