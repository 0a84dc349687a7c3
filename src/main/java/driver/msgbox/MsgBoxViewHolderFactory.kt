/*
 * Builds the view holders for the message box list. For each known view type it inflates that
 * type's row layout without attaching it to the parent. It then wraps the view in the matching
 * holder and passes the count callback along.
 */
package driver.msgbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.config.MsgViewHolder
import com.didi.sdk.business.core.msg.api.config.ViewHolderFactory
import com.peltelin.driver.R
import holder.ImageMsgViewHolder
import holder.ServiceNoticeMsgViewHolder
import holder.SpeakerMsgViewHolder
import holder.TextMsgViewHolder

class MsgBoxViewHolderFactory : ViewHolderFactory {
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        callBack: ViewHolderFactory.MsgCountCallback
    ): MsgViewHolder? {
        var viewHolder: MsgViewHolder? = null
        // Unknown view types yield no holder.
        when (viewType) {
            // Types map as 0 text, 1 speaker, 2 image and 3 service notice. Each branch pairs a
            // layout with a holder class, so changing only one side of a pair mismatches the row.
            3 -> {
                // Passing the parent with attachToRoot set to false gives the row the parent's
                // layout params but leaves attaching it to the list.
                val holderView: View = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hh_main_msgbox_list_item_service_notice, parent, false)
                viewHolder = ServiceNoticeMsgViewHolder(holderView, callBack)
            }
            1 -> {
                val view: View = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hh_main_msgbox_list_item_speaker, parent, false)
                viewHolder = SpeakerMsgViewHolder(view, callBack)
            }
            2 -> {
                val view: View = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hh_main_msgbox_list_item_image, parent, false)
                viewHolder = ImageMsgViewHolder(view, callBack)
            }
            0 -> {
                val view: View = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hh_main_msgbox_list_item_text, parent, false)
                viewHolder = TextMsgViewHolder(view, callBack)
            }
        }
        return viewHolder
    }
}
