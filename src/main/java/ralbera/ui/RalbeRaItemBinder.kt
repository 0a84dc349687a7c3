/*
 * Binds a RalbeRaItem into a list row through multitype, with the view holder keeping the inflated
 * view binding. Each bind fills the title and subtitle and shows a white-text button labelled from
 * the item's extra label. It also records an exposure and sets a click listener that calls
 * ToolUtils.report and records a click.
 */
package ralbera.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.statedetection.R
import com.didi.sdk.tools.utils.ToolUtils
import me.drakeet.multitype.ItemViewBinder
import ralbera.databinding.ItemRalbeRaBinding
import ralbera.model.RalbeRaModel.RalbeRaItem
import ralbera.track.RalbeRaTracker

class RalbeRaItemBinder :
    ItemViewBinder<RalbeRaItem, RalbeRaItemBinder.RalbeRaViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RalbeRaViewHolder {
        // Passing false leaves attaching the row to RecyclerView.
        return RalbeRaViewHolder(ItemRalbeRaBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: RalbeRaViewHolder,
        item: RalbeRaItem
    ) {
        // This runs on every bind, so a row that is scrolled back into view records another
        // exposure.
        RalbeRaTracker.trackExpose(1, item.id)
        holder.binding.apply {
            title.text = item.title
            subtitle.text = item.subtitle
            button.visibility = View.VISIBLE
            button.setTextColor(button.resources.getColor(R.color.white))
            // A null extra label leaves the button text null, while the click tracker sends an
            // empty string instead.
            button.text = item.extraLabel?.text()
            button.setBackgroundResource(R.drawable.hh_state_detection_bg_item_strong_solid_button)
            button.setOnClickListener {
                ToolUtils.report(BusinessApi.getInstance().getAppContext(), null)
                RalbeRaTracker.trackClick(
                    1,
                    item.id,
                    item.extraLabel?.text() ?: ""
                )
            }
        }
    }

    class RalbeRaViewHolder(val binding: ItemRalbeRaBinding) :
        RecyclerView.ViewHolder(binding.root)
}
