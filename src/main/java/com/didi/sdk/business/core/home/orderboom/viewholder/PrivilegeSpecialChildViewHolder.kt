/*
 * Binds one special-price privilege child into a RecyclerView row through the multitype
 * ItemViewBinder flow. onCreateViewHolder inflates the row binding for each new holder, and
 * onBindViewHolder fills it for each item. Feature strings become inflated tag views appended to a
 * container. A row click reports the item to the constructor callback and then opens jumpUrl when
 * it is non-empty.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.FragmentPageResolver
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.dimenToPx
import com.didi.sdk.tools.utils.TextUtil
import me.drakeet.multitype.ItemViewBinder
import databinding.ItemPrivilegeSpecialChildBinding
import databinding.ItemPrivilegeTagBinding
import tag.FlowTag

/**
 * 特价单-权益栏-子项
 */
class PrivilegeSpecialChildViewHolder(
    private val clickCallback: (PrivilegeListResponse.PrivilegeSpecial.Child) -> Unit): ItemViewBinder<PrivilegeListResponse.PrivilegeSpecial.Child, PrivilegeSpecialChildViewHolder.BindingHolder>() {

    class BindingHolder(val binding: ItemPrivilegeSpecialChildBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BindingHolder {
        val binding = ItemPrivilegeSpecialChildBinding.inflate(inflater, parent, false)
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BindingHolder,
        item: PrivilegeListResponse.PrivilegeSpecial.Child
    ) {
        // 初始化
        holder.binding.title.text = item.title
        holder.binding.icon.loadUrl(item.iconUrl)
        holder.binding.subtitle.text = item.subtitle
        holder.binding.tagFlow.tags = item.tags as? MutableList<FlowTag>

        // 特权项添加
        holder.binding.container.removeAllViews()

        // Null features count as 0, and the loop below then does not run.
        val featuresSize =
            if (item.features?.size != null) item.features!!.size else 0
        item.features?.forEachIndexed { index, value ->
            val textBinding =
                ItemPrivilegeTagBinding.inflate(LayoutInflater.from(holder.itemView.context))
            textBinding.text.setText(value)
            // Only entries before the last get an 8dp bottom margin. With 3 features, indexes 0
            // and 1 are spaced, and index 2 keeps the default params that addView assigns.
            if (index < featuresSize - 1) {
                textBinding.root.layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = R.dimen._8_dp.dimenToPx()
                    }
            }
            holder.binding.container.addView(textBinding.root)
        }

        // 点击事件
        holder.binding.root.setOnClickListener { view ->
            handleItemClick(item, holder, view)
        }
    }

    private fun handleItemClick(
        item: PrivilegeListResponse.PrivilegeSpecial.Child,
        holder: BindingHolder,
        view: View
    ) {
        // The callback runs before navigation, whether or not jumpUrl is empty.
        clickCallback.invoke(item)
        if (!TextUtil.isEmpty(item.jumpUrl)){
            FragmentPageResolver.getInstance().openPage(holder.itemView.context, item.jumpUrl?:"")
        }
    }

    companion object

}
