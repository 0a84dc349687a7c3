package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.poibase.AddressParam
import nd0.Contract

/**
 * 通勤设置页里的一块内容：由页面按顺序填进同一个竖直布局，并转交返回键与页面结果
 */
abstract class BaseCommuteContainer(protected val hostActivity: Contract.Host) {

    open fun onInflateView(inflater: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        addExplainView(inflater, parent, addressParam)
    }

    /** 说明文字，默认没有 */
    open fun addExplainView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
    }

    open fun onDestroyView() {
    }

    /** 返回 true 表示已处理返回键 */
    open fun handleBackPressed(): Boolean = false

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
