/*
 * Binds a HomeMsg into a message card in the home list. bindMsg fills the title, the content, the
 * push time, an optional tips line read from the message's JSON extension and an optional action
 * button, then adjustLayout rearranges the card based on which of those views were left visible.
 * create inflates the card layout, builds the holder and applies the switch-gated card style once.
 * currentMsg holds the last bound message, which lets a repeat bind be skipped and supplies the
 * message to the click callbacks. One onClick listener, registered at construction, handles both
 * card and button taps.
 */
package home

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.ContextProvider as AppApi
import com.didi.sdk.business.api.BusinessSwitch
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardContentView
import com.didi.sdk.business.core.home.component.widgets.msg.HomeMsgCardTitleView
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.tools.dimenToPx
import com.didi.sdk.tools.utils.DateUtils as DateUtilsKt
import com.didi.sdk.tools.utils.TextUtil
import com.didi.sdk.tools.utils.setTopMargin
import com.didi.sdk.tools.widgets.KfTextView
import com.google.gson.JsonParser
import background.ShapeUtil
import shape.ShapeConfig

open class HomeNormalNewMsgViewHolder(itemView: View) : HomeMsgHolder(itemView), View.OnClickListener {
    private val msgContainerView = itemView.findViewById<RelativeLayout>(R.id.msg_card_container)
    private val msgBgImgView = itemView.findViewById<ImageView>(R.id.msg_bg_image_view)
    private val labelView = itemView.findViewById<KfTextView>(R.id.msg_card_label_view)
    private val titleView = itemView.findViewById<HomeMsgCardTitleView>(R.id.msg_card_title_view)
    private val contentView = itemView.findViewById<HomeMsgCardContentView>(R.id.msg_card_content_view)
    /**
     * Captured once at construction, so that a recycled holder that earlier showed a permission
     * message gets the layout's own line setting back instead of the forced value 1.
     */
    private val defaultTextLineAutoAdjust = contentView.textLineAutoAdjust
    private val tipsTextView = itemView.findViewById<KfTextView>(R.id.msg_card_tips_view)
    private val timeTextView = itemView.findViewById<KfTextView>(R.id.tv_time)
    private val btnView = itemView.findViewById<KfTextView>(R.id.tv_btn)

    /**
     * Set only by bindMsg; onClick reads it, so a tap is meant to come after the first bind.
     */
    private var currentMsg: HomeMsg? = null

    companion object {
        private const val TITLE_MAX_EMS_16 = 16
        private const val TITLE_MAX_EMS_10 = 10
        private const val TITLE_MAX_EMS_28 = 16

        // 正常卡片（可能存在push信息）
        @JvmStatic
        protected val LAYOUT_ID = R.layout.hh_home_layout_normal_msg_cardview

        /**
         * Styling happens only here, so a holder built directly through the constructor keeps the
         * plain layout look.
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): HHHomeListAdapter.BaseViewHolder {
            val view = layoutInflater.inflate(LAYOUT_ID, parent, false)
            return HomeNormalNewMsgViewHolder(view).also {
                it.applyStyle()
            }
        }
    }

    init {
        btnView.setOnClickListener(this)
        itemView.setOnClickListener(this)
    }

    override fun bindMsg(msg: HomeMsg) {
        // Compared with ==, so a message equal to the bound one leaves every view untouched,
        // including visibilities that adjustLayout changed.
        if (currentMsg == msg) {
            return
        }
        currentMsg = msg
        titleView.setData(msg.mTitle, msg.mSubTitle)
        // Only these two sources force the content to a line setting of 1; every other source gets
        // the captured default.
        if (msg.mSource == "kfdriver_location_permission_home_msg" ||
            msg.mSource == "hh_home_float_permission_home_msg") {
            contentView.textLineAutoAdjust = 1
        } else {
            contentView.textLineAutoAdjust = defaultTextLineAutoAdjust
        }
        contentView.setData(msg.mText, msg.mSubText)
        bindPushTime(msg.mPushTimeInSeconds)
        bindThirdText(msg)
        bindButton(msg.mActionButton)
        // Must run after bindPushTime and bindButton, because it reads the visibilities they set.
        // Run earlier, a visible button would not hide the time.
        adjustLayout()
    }

    private fun bindButton(btnInfo: HomeMsg.ActionButton?) = btnView.apply {
        // Shows the button only when its text is non-null and non-empty. A null ActionButton or
        // empty text hides it.
        if (btnInfo?.mText?.takeIf { !TextUtil.isEmpty(it) } != null) {
            text = btnInfo.mText
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }


    fun applyStyle() {
        // With the switch off, the layout's own background image and colors stay as inflated.
        if (!BusinessSwitch.getInstance().isMsgCardEnabled) {
            return
        }
        msgBgImgView.visibility = View.GONE
        val context: Context = AppApi.getInstance().appContext
        timeTextView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))
        tipsTextView.setTextColor(ContextCompat.getColor(context, R.color.color_793F03))

        // Container background: radius 12, 1-wide stroke and a top-to-bottom gradient between two
        // light colors.
        val shapeConfig = ShapeConfig.Builder()
            .radius(12)
            .strokeColor(ContextCompat.getColor(context, R.color.color_F7DDB7))
            .strokeWidth(1)
            .gradientStartColor(ContextCompat.getColor(context, R.color.color_FFF9E5))
            .gradientEndColor(ContextCompat.getColor(context, R.color.color_FEFCF7))
            .gradientOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
            .build()
        ShapeUtil.setBackground(msgContainerView, R.drawable.hh_home_shape_home_msg_card_bg, false, shapeConfig)
        ShapeUtil.setStrokeBackground(
            btnView,
            R.drawable.hh_home_shape_home_msg_card_btn_bg,
            false,
            2,
            ContextCompat.getColor(context, R.color.color_FA8002),
            ContextCompat.getColor(context, R.color.color_FA8002)
        )
    }

    private fun adjustLayout() {
        // A visible button takes the time's place, so the time is hidden and the title is narrowed
        // to 10 ems. Without a button, the title gets 16 ems.
        if (btnView?.visibility == View.VISIBLE) {
            if (timeTextView.visibility == View.VISIBLE) {
                timeTextView.visibility = View.GONE
            }
            titleView.setMaxEms(TITLE_MAX_EMS_10)
        } else {
            titleView.setMaxEms(TITLE_MAX_EMS_16, TITLE_MAX_EMS_16, TITLE_MAX_EMS_16)
        }

        // The label's visibility is not set here. The title sits 20dp down when the label is gone
        // and 15dp when it shows.
        if (labelView.visibility == View.GONE) {
            titleView.setTopMargin(R.dimen._20_dp.dimenToPx())
        } else {
            titleView.setTopMargin(R.dimen._15_dp.dimenToPx())
        }
    }

    private fun bindThirdText(msg: HomeMsg) {
        // Bad JSON, a non-object root, or a missing or non-string "third_text" all become null.
        // For example, {"third_text":"x"} shows x, while {} hides the tips view.
        runCatching {
            JsonParser().parse(msg.mExtendValue).asJsonObject.get("third_text").asString
        }.getOrNull()?.takeIf { !TextUtil.isEmpty(it) }?.let {
            tipsTextView.text = it
            tipsTextView.visibility = View.VISIBLE
        } ?: run {
            tipsTextView.visibility = View.GONE
        }
    }

    private fun bindPushTime(timeInSeconds: Long): KfTextView {
        return timeTextView.apply {
            // Seconds are scaled to milliseconds; for example, 90 becomes 90000. Zero, a negative
            // value or a null format result hides the time.
            timeInSeconds.takeIf { it > 0 }?.let {
                DateUtilsKt.format2(it * 1000, "MM月dd日 HH:mm")?.let {
                    text = it
                    visibility = View.VISIBLE
                }
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    override fun onClick(v: View) {
        // Routes by view id: a tap on the whole card and a tap on the button go to separate
        // callbacks with the bound message.
        when(v.id) {
            itemView.id -> onCardClick(currentMsg!!)
            btnView.id -> onButtonClick(currentMsg!!)
        }
    }

}
