/*
 * Binds privilege list items into RecyclerView rows through the MultiType binder.
 * onCreateViewHolder inflates one view binding per holder, and onBindViewHolder fills in the title
 * and highlighted tips and sets a row click handler. On click, the item is passed to the caller's
 * callback first, then its link opens through the page resolver if it has one.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import databinding.ItemPrivilegeBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.FragmentPageResolver
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.getResColor
import com.didi.sdk.tools.utils.TextUtil
import me.drakeet.multitype.ItemViewBinder

class PrivilegeItemBinder(
    private val clickCallback: (PrivilegeListResponse.Data.PrivilegeItem) -> Unit,
) : ItemViewBinder<PrivilegeListResponse.Data.PrivilegeItem, PrivilegeItemBinder.PrivilegeViewHolder>() {

    companion object {
        /**
         * Resolved once, on first use of the companion, and shared by every binder instance.
         */
        private val HIGHLIGHT_COLOR = getResColor(R.color.color_FA6528)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PrivilegeViewHolder {
        val binding = ItemPrivilegeBinding.inflate(inflater, parent, false)
        return PrivilegeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PrivilegeViewHolder, item: PrivilegeListResponse.Data.PrivilegeItem) {
        holder.binding.tvTitle.text = item.title
        // The tip and sub-tip get the same highlight call, with the same size argument and colour.
        holder.binding.tvTip.text = TextUtil.highlightText(
            item.tip,
            24,
            HIGHLIGHT_COLOR, true
        )
        holder.binding.tvSubTip.text = TextUtil.highlightText(
            item.subTip,
            24,
            HIGHLIGHT_COLOR, true
        )

        // The listener is replaced on every bind, so a recycled holder acts on its current item.
        holder.binding.root.setOnClickListener {
            clickCallback(item)
            // Open the item's link only when one is present
            if (!TextUtil.isEmpty(item.linkUrl)) {
                FragmentPageResolver.getInstance().openPage(holder.itemView.context, item.linkUrl ?: "")
            }
        }
    }

    /**
     * Keeps the binding so bind code reaches views directly.
     */
    class PrivilegeViewHolder(val binding: ItemPrivilegeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
