/*
 * Binds a list of typed home items to view holders. Each item's type picks the holder factory in
 * onCreateViewHolder, and each holder binds the whole item in bindData. Partial updates arrive as
 * a map payload and go to onBindPayloads instead of a full bind.
 */
package com.didi.sdk.business.core.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeListContract.HomeListItem
import com.didi.sdk.business.core.home.component.viewholder.banner.HomeHorseRaceLampViewHolder
import home.HomeNormalNewMsgViewHolder
import homecard.WeakMsgHolder

/**
 * 首页列表：按条目类型创建 ViewHolder 并绑定数据
 */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.BaseViewHolder>() {

    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindData(itemData: HomeListItem, position: Int)

        /**
         * 局部刷新，默认不处理
         */
        open fun onBindPayloads(payloads: MutableMap<String, Any?>, position: Int) {}
    }

    private val items = mutableListOf<HomeListItem>()

    /**
     * Copies the elements into the adapter's own list and redraws every row. Later changes to the
     * caller's list are not seen.
     */
    fun setItems(list: List<HomeListItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HORSE_RACE_LAMP -> HomeHorseRaceLampViewHolder.createViewHolder(inflater, parent)
            TYPE_NORMAL_MSG -> HomeNormalNewMsgViewHolder.create(inflater, parent)
            TYPE_WEAK_MSG -> WeakMsgHolder.create(inflater, parent)
            else -> throw IllegalArgumentException("unknown home item type $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bindData(items[position], position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the last payload is used. With no payloads, or a last payload that is not a map,
        // the holder gets a full rebind.
        val partial = payloads.lastOrNull() as? MutableMap<String, Any?>
        if (partial == null) {
            onBindViewHolder(holder, position)
        } else {
            holder.onBindPayloads(partial, position)
        }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        /** 营销位垂直轮播 */
        const val TYPE_HORSE_RACE_LAMP = 11
        /** 消息卡片（正常 / 弱提醒），数据为 HomeMsg */
        const val TYPE_NORMAL_MSG = 12
        /**
         * Weak-reminder message card, created by WeakMsgHolder.
         */
        const val TYPE_WEAK_MSG = 13
    }
}
