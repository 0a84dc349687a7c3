/*
 * Renders a list of fee and deduction rows into UniversalTopAreaView items and turns row clicks
 * into intents pushed on a PublishSubject, plus tracking events. Setters on the adapter store
 * state that is read only inside onBindViewHolder. Apart from setItems, none of them calls notify,
 * so changes to the subject, style or card view appear only on the next bind. Rows without a url
 * get a selectable checkbox that emits add/remove and CheckBoxClick intents. Rows with a url emit
 * a DeductionClick carrying that url plus the reward and times-card flags.
 */
package com.kf.universal.pay.onecar.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kf.universal.base.omega.OmegaUtils
import com.kf.universal.pay.biz.model.UniversalViewModel
import com.kf.universal.pay.onecar.R
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent
import com.kf.universal.pay.onecar.view.onecar.ICardView
import com.kf.universal.pay.onecar.view.onecar.UniversalPayDiscountPackageView
import com.kf.universal.pay.onecar.view.onecar.UniversalPayMemberCardView
import com.kf.universal.pay.onecar.view.onecar.UniversalPaySaveCardView
import io.reactivex.subjects.PublishSubject

class UniversalTopAreaAdapter(
    val context: Context,
    private var items: List<UniversalViewModel.TotalFeeItem> = listOf()
) : RecyclerView.Adapter<UniversalTopAreaAdapter.TopAreaViewHolder>() {

    companion object {
        const val SAVE_CARD_TYPE = 1
        const val MEMBER_CARD_TYPE = 7
        const val DISCOUNT_PACKAGE = 11
    }

    /**
     * Both flags are appended as query parameters to a row's url when its link is clicked. They
     * start at 1 until setUseReward or setUseTimesCard changes them.
     */
    private var useReward: Int = 1
    private var useTimesCard: Int = 1

    /**
     * When null, every onNext below is skipped and clicks only send tracking events.
     */
    private var mPublishSubject: PublishSubject<UniversalMainPayIntent>? = null

    private var isShowConfirmArrivalStyle = false

    /**
     * A card view and its type code are set together; onBindViewHolder compares the type with the
     * companion constants to decide which row hosts the view.
     */
    private var payGoodsView: ICardView? = null
    private var goodsCardType: Int = 0

    class TopAreaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! means the inflated layout must contain top_area_view, or creating a holder
         * throws.
         */
        val topAreaView: UniversalTopAreaView = itemView.findViewById<UniversalTopAreaView>(R.id.top_area_view)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopAreaViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.universal_top_area_item, parent, false)
        return TopAreaViewHolder(view)
    }

    /**
     * Channel 119 sends a TimesCardID with an empty id, and channel 177 sends RemoveChannelID.
     * Other channels send nothing here, leaving only the CheckBoxClick sent by the caller.
     */
    private fun removeDeduction(item: UniversalViewModel.TotalFeeItem) {
        when (item.deductionChannel) {
            119 -> {
                //储值卡支付方式
                mPublishSubject?.onNext(
                    UniversalMainPayIntent.TimesCardID("")
                )
            }
            177 -> {
                mPublishSubject?.onNext(
                    UniversalMainPayIntent.RemoveChannelID(
                        item.deductionChannel
                    )
                )
            }
        }
    }

    fun setPayGoodsView(goodsView: ICardView, type: Int) {
        payGoodsView = goodsView
        goodsCardType = type
    }

    fun setItems(items: List<UniversalViewModel.TotalFeeItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setPublishSubject(publishSubject: PublishSubject<UniversalMainPayIntent>?) {
        this.mPublishSubject = publishSubject
    }

    fun setShowConfirmArrivalStyle(isShow: Boolean) {
        this.isShowConfirmArrivalStyle = isShow
    }

    /**
     * Holders are recycled, so listeners, checkbox state and content left from a previous row are
     * cleared before binding the new one.
     */
    private fun clearView(topAreaView: UniversalTopAreaView) {
        topAreaView.setOnClickListener(null)
        topAreaView.setCheckboxSelected(false)
        topAreaView.setCheckboxOnClickListener(null)
        topAreaView.reset()
    }

    override fun onBindViewHolder(holder: TopAreaViewHolder, position: Int) {
        clearView(holder.topAreaView)
        val item = items[position]

        // MEMBER_CARD_TYPE and DISCOUNT_PACKAGE both attach to channel 110. The as? cast yields
        // null if the stored view's class does not match the type it was stored with.
        when (goodsCardType) {
            SAVE_CARD_TYPE -> {
                if (item.deductionChannel == 119) {
                    holder.topAreaView.setCardView(payGoodsView as? UniversalPaySaveCardView)
                }
            }
            MEMBER_CARD_TYPE -> {
                if (item.deductionChannel == 110) {
                    holder.topAreaView.setCardView(payGoodsView as? UniversalPayMemberCardView)
                }
            }
            DISCOUNT_PACKAGE -> {
                if (item.deductionChannel == 110) {
                    holder.topAreaView.setCardView(payGoodsView as? UniversalPayDiscountPackageView)
                }
            }
        }

        // The confirm-arrival style forces the plain, non-link binding even when a url exists, and
        // it also suppresses the checkbox logic.
        if (TextUtils.isEmpty(item.url) || isShowConfirmArrivalStyle) {
            holder.topAreaView.bind(item, false, goodsCardType == SAVE_CARD_TYPE)
            if (item.isSelectable && !isShowConfirmArrivalStyle) {
                holder.topAreaView.setCheckboxSelected(item.selectStatus == 1)
                if (item.selectStatus == 1) {
                    // This runs on every bind of a selected row, so the add intent is sent again
                    // each time the row is rebound.
                    addDeduction(item)
                }

                holder.topAreaView.setCheckboxOnClickListener(View.OnClickListener {
                    // The toggle is computed from selectStatus captured at bind, and this code
                    // never updates it. Example: selectStatus 1 gives false and calls
                    // removeDeduction, and a second click gives false again until new items are
                    // set.
                    val selectedStatus = item.selectStatus != 1
                    if (selectedStatus) {
                        addDeduction(item)
                    } else {
                        removeDeduction(item)
                    }

                    mPublishSubject?.onNext(
                        UniversalMainPayIntent.CheckBoxClick(
                            item.deductionChannel,
                            selectedStatus
                        )
                    )

                    OmegaUtils.trackEvent(
                        "kf_pay_deduction_ck", mapOf(
                            "deduction_channel" to item.deductionChannel,
                            "deduction_status" to item.deductionStatus,
                            "brand_coupon_id" to item.brandCouponId,
                            "deduction_id" to item.deductionId,
                            "select_status" to selectedStatus
                        )
                    )
                })
            }
        } else {
            // 不需要增加selectedstaus，不需要改变选择状态
            holder.topAreaView.bind(item, true, goodsCardType == SAVE_CARD_TYPE)
            // The flags are read when the click happens, so later setUseReward or setUseTimesCard
            // calls apply without a rebind. Example: url "p?a=1" with defaults becomes
            // "p?a=1&use_reward=1&use_save_card=1".
            holder.topAreaView.setCheckboxOnClickListener(View.OnClickListener {
                val url =
                    item.url + "&use_reward=$useReward&use_save_card=$useTimesCard"
                mPublishSubject?.onNext(UniversalMainPayIntent.DeductionClick(url))
                OmegaUtils.trackEvent(
                    "kf_pay_deduction_ck", mapOf(
                        "deduction_channel" to item.deductionChannel,
                        "deduction_status" to item.deductionStatus,
                        "brand_coupon_id" to item.brandCouponId,
                        "deduction_id" to item.deductionId
                    )
                )
            })
        }

        // This exposure event fires on every bind, including rebinds while scrolling.
        OmegaUtils.trackEvent(
            "kf_pay_deduction_sw", mapOf(
                "deduction_channel" to item.deductionChannel,
                "deduction_status" to item.deductionStatus,
                "brand_coupon_id" to item.brandCouponId,
                "deduction_id" to item.deductionId
            )
        )
    }

    //选中，按select_status增加
    private fun addDeduction(item: UniversalViewModel.TotalFeeItem) {
        // Channel 119 sends the row's deductionId as the times-card id, and channel 177 sends
        // AddChannelID. Other channels send nothing.
        when (item.deductionChannel) {
            119 -> {
                //储值卡支付方式
                mPublishSubject?.onNext(
                    UniversalMainPayIntent.TimesCardID(item.deductionId)
                )
            }
            177 -> {
                mPublishSubject?.onNext(
                    UniversalMainPayIntent.AddChannelID(item.deductionChannel)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setUseReward(useReward: Int) {
        this.useReward = useReward
    }

    fun setUseTimesCard(useTimesCard: Int) {
        this.useTimesCard = useTimesCard
    }
}
