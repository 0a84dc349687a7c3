package com.sdk.address.address.confirm.search.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.poibase.model.RpcPoi

/**
 * 确认目的地卡片：显示选中的地址与推荐点，点标题在展开、收起间切换
 */
class SearchConfirmBottomGuideLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface BottomCardStateChangeListener {
        fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int)

        fun onSlide(offset: Float)
    }

    /** 要确认的地址：卡片显示的地址，或在推荐点中选中的地址 */
    var confirmAddress: RpcPoi? = null
        private set

    private val nameView: TextView
    private val guideList: RecyclerView
    private val confirmButton: View
    private val adapter = GuidePoiAdapter()
    private var stateListener: BottomCardStateChangeListener? = null
    private var itemClickListener: GuidePoiAdapter.OnItemClickListener? = null
    private var state = STATE_COLLAPSED

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.search_confirm_bottom_guide_layout, this)
        nameView = requireViewById(R.id.confirm_guide_address_name)
        guideList = requireViewById(R.id.confirm_guide_poi_list)
        confirmButton = requireViewById(R.id.confirm_guide_destination)
        guideList.layoutManager = LinearLayoutManager(context)
        guideList.adapter = adapter
        adapter.itemClickListener = object : GuidePoiAdapter.OnItemClickListener {
            override fun onItemClick(address: RpcPoi?) {
                confirmAddress = address
                nameView.text = address?.base_info?.displayname
                itemClickListener?.onItemClick(address)
            }
        }
        nameView.setOnClickListener { setState(if (state == STATE_EXPANDED) STATE_COLLAPSED else STATE_EXPANDED) }
        setState(STATE_COLLAPSED)
    }

    /** 拖图选点时不显示推荐点 */
    fun updateConfirmAddress(result: CommonAddressResult?, isDrag: Boolean) {
        confirmAddress = result?.address
        nameView.text = confirmAddress?.base_info?.displayname
        adapter.setData(if (isDrag) null else result?.recommendPois)
    }

    /** 只露出标题与确认按钮时的高度，供地图留出最佳视野 */
    val guideBestViewCardHeight: Int
        get() = nameView.height + confirmButton.height

    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        confirmButton.isClickable = clickableAndEnable
        confirmButton.isEnabled = clickableAndEnable
    }

    fun setBottomCardStateChangeListener(listener: BottomCardStateChangeListener?) {
        stateListener = listener
    }

    fun setItemClickListener(listener: GuidePoiAdapter.OnItemClickListener?) {
        itemClickListener = listener
    }

    private fun setState(newState: Int) {
        val oldState = state
        state = newState
        guideList.visibility = if (newState == STATE_EXPANDED) View.VISIBLE else View.GONE
        if (oldState != newState) {
            stateListener?.onSlide(if (newState == STATE_EXPANDED) 1f else 0f)
            post { stateListener?.onStateChanged(oldState, newState, height) }
        }
    }

    companion object {
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4
    }
}
