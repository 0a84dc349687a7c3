package com.sdk.address.address.bottom

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

/**
 * 地址列表的一行：名称、地址、标签，以及删除、报错入口
 */
class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val nameView: TextView = itemView.requireViewById(R.id.poi_select_item_name)
    private val addressView: TextView = itemView.requireViewById(R.id.poi_select_item_address)
    private val tagView: TextView = itemView.requireViewById(R.id.poi_select_item_tag)
    private val deleteView: View = itemView.requireViewById(R.id.poi_select_item_delete)
    private val reportView: View = itemView.requireViewById(R.id.poi_select_item_report)

    private var poi: RpcPoi? = null
    private var actionListener: AddressActionListener? = null
    private var removeCallback: AddressCallback? = null

    init {
        deleteView.setOnClickListener {
            val poi = poi ?: return@setOnClickListener
            actionListener?.onPoiRemove(poi)
            removeCallback?.onRemove(poi)
        }
        // 报错后该行由回调移出列表
        reportView.setOnClickListener {
            val poi = poi ?: return@setOnClickListener
            actionListener?.onPoiReport(poi, removeCallback)
        }
    }

    fun bind(poi: RpcPoi, selectParam: PoiSelectParam<*, *>?, isRec: Boolean, recSugTrack: RpcRecSug.fiftytworlvfgrgx_2?, position: Int) {
        this.poi = poi
        nameView.text = poi.base_info?.displayname
        addressView.text = poi.base_info?.address
        tagView.text = poi.base_info?.poi_tag?.firstOrNull()?.name
        itemView.setOnClickListener { actionListener?.onPoiClick(isRec, poi, recSugTrack, position, -1) }
    }

    fun setDeleteEnable(deleteEnable: Boolean) {
        deleteView.visibility = if (deleteEnable) View.VISIBLE else View.GONE
    }

    fun setReportWrongEnable(reportWrongEnable: Boolean) {
        reportView.visibility = if (reportWrongEnable) View.VISIBLE else View.GONE
    }

    fun setActionListener(actionListener: AddressActionListener?) {
        this.actionListener = actionListener
    }

    /** 标签为空时也不显示 */
    fun setHidePoiTag(hidePoiTag: Boolean) {
        tagView.visibility = if (hidePoiTag || tagView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setRemoveCallback(removeCallback: AddressCallback?) {
        this.removeCallback = removeCallback
    }
}
