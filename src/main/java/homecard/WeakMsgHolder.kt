/*
 * Renders a home-list message card with a title, body text and one button, and handles its clicks.
 * create inflates the layout, builds the holder and calls applyStyles, which recolors and restyles
 * the views only when the isMsgCardEnabled switch is on. bindMsg stores the message in _msgHH and
 * fills the views, and onClick reads that same field, so a click acts on the message bound last.
 */
package homecard

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import background.ShapeUtil as ViewBackgrounds
import com.didi.sdk.business.api.ContextProvider as AppApi
import com.didi.sdk.business.api.BusinessSwitch as ConfigApi
import com.didi.sdk.business.api.FragmentPageResolver
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.tools.widgets.KfTextView
import home.HomeMsgHolder
import shape.ShapeConfig as GradientShape

open class WeakMsgHolder(itemView: View) : HomeMsgHolder(itemView), View.OnClickListener {

    companion object {
        @JvmStatic
        val LAYOUT_ID = R.layout.hh_home_layout_weak_msg_cardview

        /**
         * Inflates with attachToRoot false, so the adapter adds the view to parent later; styling
         * runs once here, so a holder built straight from the constructor keeps the layout's look.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): HHHomeListAdapter.BaseViewHolder {
            val view: View = layoutInflater.inflate(LAYOUT_ID, parent, false)
            val holder = WeakMsgHolder(view)
            holder.applyStyles()
            return holder
        }
    }

    private val cardView = itemView.findViewById<LinearLayout>(R.id.weak_msg_card_container)
    private val titleView = itemView.findViewById<KfTextView>(R.id.weak_msg_title)
    private val contentView = itemView.findViewById<KfTextView>(R.id.weak_msg_content)
    private val btn = itemView.findViewById<KfTextView>(R.id.weak_msg_btn)
    /**
     * Read at construction, before any bind, so it keeps the layout's own button text for bindMsg
     * to restore when a later message has none.
     */
    private val defaultBtnText: CharSequence? = btn.text

    /**
     * Null until the first bindMsg call.
     */
    private var _msgHH: HomeMsg? = null

    init {
        btn.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    override fun bindMsg(msgHH: HomeMsg) {
        // A message equal by == to the one already shown is skipped, and the views stay as they
        // are.
        if (_msgHH == msgHH) {
            return
        }
        _msgHH = msgHH

        titleView.text = msgHH.mTitle
        contentView.text = msgHH.mText

        // With empty bottom text, the button shows the text it had in the inflated layout.
        if (!TextUtils.isEmpty(msgHH.mBottom?.mText)) {
            btn.text = msgHH.mBottom?.mText
        } else {
            btn.text = defaultBtnText
        }
    }

    fun applyStyles() {
        // With the switch off, the views keep the colors and backgrounds from the inflated layout.
        if (!ConfigApi.getInstance().isMsgCardEnabled) {
            return
        }

        val context: Context = AppApi.getInstance().appContext
        titleView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))
        contentView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))
        btn.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))

        // Card background has corner radius 12 and stroke width 1, with a gradient from the solid
        // color to the end color, top to bottom.
        val cardShape = GradientShape.Builder()
                .radius(12).strokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7)).strokeWidth(1)
                .solidColor(ContextCompat.getColor(context, R.color.color_FFF9E5))
                .endColor(ContextCompat.getColor(context, R.color.color_FEFCF7))
                .orientation(GradientDrawable.Orientation.TOP_BOTTOM).build()
        ViewBackgrounds.setBackground(cardView, R.drawable.hh_home_shape_home_msg_card_bg, false, cardShape)

        // The button background uses radius 6 and white at both gradient ends, so only the stroke
        // color stands out.
        val btnShape = GradientShape.Builder()
                .radius(6).strokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7)).strokeWidth(1)
                .solidColor(ContextCompat.getColor(context, R.color.white))
                .endColor(ContextCompat.getColor(context, R.color.white))
                .orientation(GradientDrawable.Orientation.TOP_BOTTOM).build()
        ViewBackgrounds.setBackground(btn, R.drawable.hh_home_shape_bg_motorcade_click_view, false, btnShape)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // The button and the whole item share this listener, so the view id decides between
        // opening the bottom link and reporting the message.
        if (id != null && id == R.id.weak_msg_btn) {
            // If the message, its bottom part or its URL is null, a button click does nothing.
            val urlPath = _msgHH?.mBottom?.mUrl ?: return
            FragmentPageResolver.getInstance().openPage(AppApi.getInstance().appContext, urlPath)
        } else if (id == itemView.id) {
            report(_msgHH!!)
        }
    }

}
