package com.sdk.address

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.didichuxing.foundation.rpc.RpcService
import com.google.gson.Gson
import com.sdk.address.address.bottom.AddressActionListener
import com.sdk.address.address.bottom.AddressCallback
import com.sdk.address.address.bottom.AddressListAdapter
import com.sdk.address.address.confirm.search.widget.SearchBottomLayout
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.util.AddressConstants
import com.sdk.address.util.LogUtil
import com.sdk.poibase.PoiSearchApi
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug
import com.sdk.poibase.model.search.SearchResult
import java.io.IOException

/**
 * 选点页：按输入的文字搜索地点并列出结果，确认卡片显示最匹配的一个；
 * 点选一行或卡片的确认按钮，以 RESULT_OK 返回所选地点（EXTRA_RESULT_POI，JSON）
 */
class PoiSelectActivity : FragmentActivity(), AddressActionListener, SearchBottomLayout.OnDestinationBottomLayoutListener {

    private val adapter = AddressListAdapter()
    private val selectParam = PoiSelectParam<Any, Any>()
    private lateinit var bottomLayout: SearchBottomLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.poi_one_address_poi_select)
        selectParam.addressType = intent.getIntExtra(AddressConstants.ADDRESS_TYPE, 0)
        requireViewById<RecyclerView>(R.id.poi_select_list).apply {
            layoutManager = LinearLayoutManager(this@PoiSelectActivity)
            adapter = this@PoiSelectActivity.adapter
        }
        bottomLayout = requireViewById(R.id.poi_select_bottom_layout)
        bottomLayout.setPoiSelectParam(selectParam)
        bottomLayout.setOnDestinationBottomLayoutListener(this)
        requireViewById<EditText>(R.id.poi_select_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                search(s.toString())
            }
        })
    }

    private fun search(query: String) {
        selectParam.query = query
        PoiSearchApi.textSearch(selectParam, object : RpcService.Callback<SearchResult> {
            override fun onSuccess(result: SearchResult) {
                // 只显示当前输入的结果
                if (isFinishing || query != selectParam.query) return
                showPois(result.poiList)
            }

            override fun onFailure(e: IOException?) {
                LogUtil.log(TAG, "search() failed: $e")
            }
        })
    }

    private fun showPois(pois: ArrayList<RpcPoi>) {
        // 搜索结果不可删除、报错
        adapter.updateData(false, pois, null, selectParam, false, false, false, this)
        if (pois.isEmpty()) {
            bottomLayout.hideConfirmCard()
        } else {
            bottomLayout.showConfirmCard(false, CommonAddressResult().apply { address = pois[0] })
        }
    }

    private fun select(poi: RpcPoi) {
        setResult(RESULT_OK, Intent().putExtra(CommonAddressPresenter.EXTRA_RESULT_POI, Gson().toJson(poi)))
        finish()
    }

    override fun onPoiClick(isRec: Boolean, poi: RpcPoi, selectTrack: RpcRecSug.fiftytworlvfgrgx_2?, position: Int, subIndex: Int) {
        select(poi)
    }

    // 删除、报错入口已关闭，不会回调
    override fun onPoiReport(poi: RpcPoi, logCallback: AddressCallback?) {}

    override fun onPoiRemove(poi: RpcPoi) {}

    override fun onConfirm(rpcPoi: RpcPoi?) {
        rpcPoi?.let { select(it) }
    }

    // 卡片里选中的推荐点由卡片自己记为待确认地址；本页没有地图，不随卡片展开收起移动
    override fun onItemClick(rpcPoi: RpcPoi?) {}

    override fun onSlide(offset: Float) {}

    override fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int) {}

    companion object {
        private const val TAG = "PoiSelectActivity"
    }
}
