/*
 * Binds a home-list row of type 11 to a vertical carousel of marketing banners. Full binds through
 * bindData and partial binds through onBindPayloads both reach bindBannerInfo. It compares the
 * incoming banners with the list last stored under a shared KvCache key, and only when they differ
 * it stores the new list, reports show events when the feature switch is on, and refreshes the
 * carousel's title and items. The click listener is set on every bind that has banners; it reports
 * clicks and opens h5 or applet targets.
 */
package com.didi.sdk.business.core.home.component.viewholder.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppEnv
import com.didi.sdk.business.api.AppletNavigator
import com.didi.sdk.business.api.CityManager
import com.didi.sdk.business.api.FragmentPageResolver
import com.didi.sdk.business.api.TrackSession
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeListContract.HomeListItem
import com.didi.sdk.business.core.home.component.widgets.horse_race_lamp.VerticalCarouselView
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.home.model.HomeRewardInfo
import com.didi.sdk.business.core.home.util.FastJsonComparator
import com.didi.sdk.business.core.home.util.HomeAdTrackHelper
import com.didi.sdk.business.core.home.util.HomeFeatureSwitch
import com.didi.sdk.business.core.home.util.HomeTracker
import com.didi.sdk.tools.utils.FastClickGuard
import com.didi.sdk.tools.utils.KvCache
import com.google.gson.Gson

/**
 * 首页营销位垂直轮播
 */
class HomeHorseRaceLampViewHolder(itemView: View) : HHHomeListAdapter.BaseViewHolder(itemView) {
    private val verticalMarquee: VerticalCarouselView

    init {
        // The layout must contain this id; a missing view fails at construction.
        verticalMarquee = itemView.findViewById<VerticalCarouselView>(R.id.carouselView)!!
    }

    override fun bindData(itemData: HomeListItem, position: Int) {
        // Any other type throws in debuggable builds, but release builds only log a warning and
        // leave the view as it was last bound.
        if (itemData.type == 11) {
            val bannerInfo = itemData.data as HomePageInfo.BannerInfo
            bindBannerInfo(bannerInfo)
        } else {
            val msg = "The type(" + itemData.type + ") mismatch, expect type is 11"
            if (AppEnv.instance.isDebuggable) {
                throw IllegalStateException(msg)
            } else {
                ApiLogger.getInstance().warn(msg)
            }
        }
    }

    override fun onBindPayloads(payloads: MutableMap<String, Any?>, position: Int) {
        // Only a payload under "dt" rebinds; without that key the call does nothing.
        payloads["dt"]?.let {
            bindBannerInfo(it as HomePageInfo.BannerInfo)
        }
    }

    private val gson = Gson()
    private fun bindBannerInfo(bannerInfo: HomePageInfo.BannerInfo) {
        // Null banners skip everything, including resetting the click listener.
        bannerInfo.banners?.let { banners->
            // 端侧缓存上报的内容数组，对比是否有变化
            val bannerList = KvCache.instance.get("hh_mkt_resource_sw")
            // Both lists are turned into JSON with Gson and compared structurally. On the first
            // bind the cache is empty, so the carousel always fills; rebinding an equal list skips
            // the refresh and the carousel keeps its current items.
            if (bannerList == null
                || !FastJsonComparator.compareJsonElements(gson.toJson(KvCache.instance.get("hh_mkt_resource_sw")), gson.toJson(bannerInfo.banners))
            ) {
                KvCache.instance.put("hh_mkt_resource_sw", banners)
                // Show events fire only when the cached list changes, so an unchanged list is not
                // reported again on rebind.
                if (HomeFeatureSwitch.isEnabled()) {
                    bannerInfo.banners?.forEach { vo ->
                        HomeTracker.trackMarketResourceShow(vo.logData, vo.title, CityManager.instance.cityId, TrackSession.instance.sessionId)
                    }
                }

                this.verticalMarquee.setTitle(bannerInfo.title,false)
                this.verticalMarquee.setData(banners)
            }
            // Reassigned even when the refresh was skipped, so clicks always use this holder's
            // context.
            this.verticalMarquee.onItemClickListener = {
                if (!FastClickGuard.isFastClick()) {
                    HomeTracker.trackMarketResourceClick(it.logData, it.title)
                    HomeAdTrackHelper.reportClickTracks(it.clickTracks)
                    // Any other jump type only records the click and opens nothing.
                    when (it.jumpUrlType) {
                        "h5" -> FragmentPageResolver.getInstance().openPage(itemView.context, it.jumpUrl)
                        "applets" -> AppletNavigator.instance.open(it.jumpUrl)
                    }
                }
            }
        }
    }

    /**
     * Returns true only when both lists have the same non-zero size and each pair matches on
     * activityId, jumpUrl, jumpUrlType, content and title. Two nulls or two empty lists return
     * false. For [A] against [A'] where only the title differs, sameTag becomes false, the loop
     * breaks and false is returned.
     */
    private fun isSameRewardList(bannerList: MutableList<HomeRewardInfo.Data.Banner>?, bannerItemList: ArrayList<HomeRewardInfo.Data.Banner>?): Boolean {
        if (bannerList?.size != bannerItemList?.size) {
            return false
        }

        if (bannerList != null && bannerItemList != null && bannerList.isNotEmpty()) {
            var sameTag : Boolean? = null
            for (i in bannerList.indices) {
                sameTag = if (bannerList[i] is HomeRewardInfo.Data.Banner) {
                    (bannerList[i] as HomeRewardInfo.Data.Banner).activityId == (bannerItemList[i] as HomeRewardInfo.Data.Banner).activityId
                            && (bannerList[i] as HomeRewardInfo.Data.Banner).jumpUrl == (bannerItemList[i] as HomeRewardInfo.Data.Banner).jumpUrl
                            && (bannerList[i] as HomeRewardInfo.Data.Banner).jumpUrlType == (bannerItemList[i] as HomeRewardInfo.Data.Banner).jumpUrlType
                            && (bannerList[i] as HomeRewardInfo.Data.Banner).content == (bannerItemList[i] as HomeRewardInfo.Data.Banner).content
                            && (bannerList[i] as HomeRewardInfo.Data.Banner).title == (bannerItemList[i] as HomeRewardInfo.Data.Banner).title
                } else {
                    false
                }

                if (sameTag == false){
                    break
                }
            }

            return sameTag ?: false
        }else{
            return false
        }
    }

    companion object {
        /**
         * 布局文件id
         */
        private val LAYOUT_ID: Int = R.layout.hh_home_layout_horse_race_lamp

        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup?): HomeHorseRaceLampViewHolder {
            // The view is inflated with the parent's layout params but not attached, so the list
            // adapter can attach it itself.
            val itemView = layoutInflater.inflate(LAYOUT_ID, parent, false)
            return HomeHorseRaceLampViewHolder(itemView)
        }

    }

}
