/*
 * Shows a bottom card with a confirm address and guide POIs, and passes the card's slide,
 * state-change, item-click and confirm-button events to one optional listener. The layout is
 * inflated once, in the constructor. Callers show or hide the card and enable or disable its
 * confirm button through this view. Any event that arrives while no listener is set is dropped.
 */
package com.sdk.address.address.confirm.search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.map.common.base.model.CommonAddressResult
import com.sdk.address.R
import com.sdk.address.address.confirm.search.card.GuidePoiAdapter
import com.sdk.address.address.confirm.search.card.SearchConfirmBottomGuideLayout
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import androidx.annotation.Keep

class SearchBottomLayout @Keep
@JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val mBottomGuideConfirmCard: SearchConfirmBottomGuideLayout
    private var mOnDestinationBottomLayoutListener: OnDestinationBottomLayoutListener? = null
    private var mPoiSelectParam: PoiSelectParam<*, *>? = null
    // Cache filled by findCachedViewById. LinkedHashMap keeps the order in which views were added.
    // Only clearViews empties it.
    private val cachedViews: MutableMap<Int, View> = LinkedHashMap()

    /**
     * 确认目的地
     */
    private fun onConfirmClick(view: View) {
        // The card's confirmAddress is read at click time, so the listener gets whatever
        // showConfirmCard last set, which may be null.
        if (mOnDestinationBottomLayoutListener != null) {
            mOnDestinationBottomLayoutListener!!.onConfirm(mBottomGuideConfirmCard.confirmAddress)
        }
    }

    interface OnDestinationBottomLayoutListener {
        fun onSlide(offset: Float)
        fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int)
        fun onConfirm(rpcPoi: RpcPoi?)
        fun onItemClick(rpcPoi: RpcPoi?)
    }

    fun findCachedViewById(id: Int): View? {
        // Returns the cached view if there is one, otherwise searches the view hierarchy and
        // caches a hit. A miss is not cached, so a missing id is searched again on every call.
        var view = cachedViews[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                cachedViews[id] = view
            }
        }
        return view
    }

    fun showConfirmCard(isDrag: Boolean, commonAddressResult: CommonAddressResult?) {
        visibility = VISIBLE
        // Both this layout and the card are made visible before the address is updated. Showing
        // the card always re-enables its confirm button.
        mBottomGuideConfirmCard.visibility = VISIBLE
        mBottomGuideConfirmCard.updateConfirmAddress(commonAddressResult, isDrag)
        setConfirmButtonClickableAndEnable(true)
    }

    fun clearViews() {
        // After clearing, each id is looked up in the hierarchy again on its next request.
        cachedViews.clear()
    }

    fun hideConfirmCard() {
        mBottomGuideConfirmCard.visibility = GONE
    }

    fun getConfirmCardHeight(): Int {
        // Height from the last layout pass: a top of 100 and a bottom of 420 give 320. It is 0
        // before the card has been laid out.
        return mBottomGuideConfirmCard.bottom - mBottomGuideConfirmCard.top
    }

    val guideBestViewCardHeight: Int
        get() = mBottomGuideConfirmCard.guideBestViewCardHeight

    fun setConfirmButtonClickableAndEnable(clickableAndEnable: Boolean) {
        mBottomGuideConfirmCard.setConfirmButtonClickableAndEnable(clickableAndEnable)
    }

    fun setOnDestinationBottomLayoutListener(mOnDestinationBottomLayoutListener: OnDestinationBottomLayoutListener?) {
        this.mOnDestinationBottomLayoutListener = mOnDestinationBottomLayoutListener
    }

    fun setPoiSelectParam(mPoiSelectParam: PoiSelectParam<*, *>?) {
        this.mPoiSelectParam = mPoiSelectParam
    }

    init {
        // Inflation must come first, because the card and button lookups below throw a
        // NullPointerException if the layout lacks those ids.
        LayoutInflater.from(context).inflate(R.layout.search_bottom_layout, this)
        mBottomGuideConfirmCard = findViewById(R.id.search_guide_confirm_layout)!!
        mBottomGuideConfirmCard.setBottomCardStateChangeListener(object : SearchConfirmBottomGuideLayout.BottomCardStateChangeListener {
            override fun onStateChanged(oldState: Int, newState: Int, cardHeight: Int) {
                // The listener is checked when each event fires, so a listener set after
                // construction still receives events.
                if (mOnDestinationBottomLayoutListener != null) {
                    mOnDestinationBottomLayoutListener!!.onStateChanged(oldState, newState, cardHeight)
                }
            }

            override fun onSlide(offset: Float) {
                if (mOnDestinationBottomLayoutListener != null) {
                    mOnDestinationBottomLayoutListener!!.onSlide(offset)
                }
            }
        })
        val btn_confirm_guide = mBottomGuideConfirmCard.findViewById<View>(R.id.confirm_guide_destination)!!
        btn_confirm_guide.setOnClickListener { onConfirmClick(it) }
        mBottomGuideConfirmCard.setItemClickListener(object : GuidePoiAdapter.OnItemClickListener {
            override fun onItemClick(address: RpcPoi?) {
                if (mOnDestinationBottomLayoutListener != null) {
                    mOnDestinationBottomLayoutListener!!.onItemClick(address)
                }
            }
        })
    }
}
