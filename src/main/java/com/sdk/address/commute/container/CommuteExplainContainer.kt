/*
 * Lets the base container add its explanation views first, then appends the info-gathering
 * explanation layout to the same parent.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.poibase.AddressParam
import nd0.Contract

/**
 * 通勤信息收集说明容器
 */
class CommuteExplainContainer(hostActivity: Contract.Host
) : BaseCommuteContainer(hostActivity) {

    override fun addExplainView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        // Because the base call runs first, the explanation layout is placed after any views the
        // base adds to parent.
        super.addExplainView(inflate, parent, addressParam)
        //添加解释说明
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }

}
