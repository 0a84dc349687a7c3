package com.sdk.address.commute.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.sdk.address.R
import com.sdk.poibase.model.common.RpcCommonPoi

/**
 * 家/公司地址一栏：已设置时点击弹出修改/删除菜单，未设置时点击去设置
 */
class HomeCompanyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface HomeCompanyItemListener {
        fun onClickMenu(itemType: Int)

        fun onClickToSet(itemType: Int)
    }

    private val titleView = TextView(context)
    private val addressView = TextView(context)
    private var itemType = 0
    private var listener: HomeCompanyItemListener? = null
    private var poi: RpcCommonPoi? = null

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(addressView)
        setOnClickListener {
            if (poi != null) listener?.onClickMenu(itemType) else listener?.onClickToSet(itemType)
        }
    }

    /** itemType 3 为家，其他为公司 */
    fun bindType(itemType: Int, listener: HomeCompanyItemListener) {
        this.itemType = itemType
        this.listener = listener
        titleView.setText(if (itemType == 3) R.string.poi_one_address_home else R.string.poi_one_address_company)
        updatePoi(poi)
    }

    fun updatePoi(poi: RpcCommonPoi?) {
        this.poi = poi
        addressView.text = poi?.displayName ?: context.getString(R.string.poi_one_address_go_set)
    }
}
