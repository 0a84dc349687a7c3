/*
 * Binds state items into a RecyclerView row through a multitype item binder, filling a title, a
 * formatted time and an action label. Each bind logs an exposure. A tap on the action, with rapid
 * repeats ignored, goes through notifySuccess. Once an activity is available, that shows a success
 * toast and passes the row position to the callback.
 */
package welrofen.ui

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.tools.utils.FastClickGuard
import com.didi.sdk.tools.utils.TextUtil
import fl.StateItem
import gl.RalbeRaItemBinding
import ralbera.track.RalbeRaTracker as Analytics
import me.drakeet.multitype.ItemViewBinder
import com.didi.sdk.business.api.ActivityDispatcher
import com.didi.sdk.business.api.ActivityHelper

/**
 * The callback receives the tapped row's position, and only after the activity dispatch succeeds.
 */
class RalbeRaAdapter(val callback: (Int) -> Unit) : ItemViewBinder<StateItem.Item, RalbeRaAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemViewHolder {
        val binding = RalbeRaItemBinding.inflate(inflater, parent, false)

        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, item: StateItem.Item) {
        // Runs on every bind, so a recycled row scrolled back into view is logged again.
        Analytics.trackExpose(0, item.id)
        holder.binding.run {
            title.text = item.title
            subtitle.text = TextUtil.getTimeStrNoTS(item.time, BusinessApi.getInstance().timeConfig())
            // With no detail, the action label is set to null.
            action.text = item.detail?.text

            action.setOnClickListener {
                // Ignore repeated taps in quick succession
                if (FastClickGuard.isFastClick()) return@setOnClickListener
                // The position is read at tap time rather than at bind time, so it reflects where
                // the row is now.
                notifySuccess(holder.adapterPosition)
                // An empty string is sent when the item has no detail text.
                Analytics.trackClick(0, item.id, item.detail?.text ?: "")
            }
        }
    }

    /**
     * Delegates to the superclass; payloads get no partial-update handling here.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, item: StateItem.Item, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, item, payloads)
    }

    /**
     * If the activity lookup fails, nothing happens: no toast and no callback.
     */
    fun notifySuccess(position: Int) {
        ActivityHelper.getInstance().doOnActivity(object : ActivityDispatcher.ActivityCallback {
            override fun onSuccess(activity: Activity?) {
                ToastService.getInstance().showSuccess(R.string.hh_state_detection_new_state_detect_message_notify_success)
                callback.invoke(position)
            }

            override fun onFailure(activity: Activity?) {
            }
        })
    }

    class ItemViewHolder(val binding: RalbeRaItemBinding) : RecyclerView.ViewHolder(binding.root)
}
