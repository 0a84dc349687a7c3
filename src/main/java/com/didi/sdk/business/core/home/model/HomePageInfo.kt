/*
 * Home display data read by Gson. VerticalCarouselView shows each Banner's title and returns the
 * clicked Banner. SerializedName maps the snake_case keys.
 */
package com.didi.sdk.business.core.home.model

import com.google.gson.annotations.SerializedName

/**
 * 首页展示数据
 */
class HomePageInfo {
    var bannerInfo: BannerInfo? = null

    /**
     * 营销位轮播
     */
    class BannerInfo {
        var title: String? = null
        var banners: List<Banner>? = null
    }

    class Banner {
        var title: String? = null
        @SerializedName("jump_url")
        var jumpUrl: String? = null
        @SerializedName("jump_url_type")
        var jumpUrlType: String? = null
        @SerializedName("log_data")
        var logData: Map<String, Any?>? = null
        @SerializedName("click_tracks")
        var clickTracks: List<String>? = null
    }
}
