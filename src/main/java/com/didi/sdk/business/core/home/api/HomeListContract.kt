package com.didi.sdk.business.core.home.api

/**
 * 首页列表约定
 */
interface HomeListContract {
    /**
     * 首页列表的一项：type 决定用哪种 ViewHolder，data 为该类型的数据
     */
    class HomeListItem(val type: Int, val data: Any?)
}
