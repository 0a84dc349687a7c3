/*
 * Plain data holders: CountyRegion carries a disabled flag and an optional CountyInfo, which holds
 * a title and a link.
 */
package com.didi.sdk.business.core.modesettings.model

/**
 * 听单模式设置中的县域单
 */
class CountyOrder {

    class CountyRegion {
        /** 县域单开关不可用 */
        var isDisabled: Boolean = false
        var countyInfo: CountyInfo? = null
    }

    /**
     * 折叠入口的标题与点击后打开的链接
     */
    class CountyInfo {
        var title: String? = null
        var url: String? = null
    }
}
