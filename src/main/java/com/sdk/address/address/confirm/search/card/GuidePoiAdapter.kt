package com.sdk.address.address.confirm.search.card

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.poibase.model.RpcPoi

/**
 * 确认卡片里的推荐上车/下车点列表
 */
class GuidePoiAdapter : RecyclerView.Adapter<GuidePoiAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(address: RpcPoi?)
    }

    private val pois = ArrayList<RpcPoi>()
    var itemClickListener: OnItemClickListener? = null

    fun setData(data: List<RpcPoi>?) {
        pois.clear()
        if (data != null) pois.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val poi = pois[position]
        holder.textView.text = poi.base_info?.displayname
        holder.textView.setOnClickListener { itemClickListener?.onItemClick(poi) }
    }

    override fun getItemCount() = pois.size

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
