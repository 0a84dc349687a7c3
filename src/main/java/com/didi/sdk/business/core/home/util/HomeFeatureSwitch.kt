/*
 * Reads the Apollo toggle named by TOGGLE_KEY anew on each isEnabled call and returns its allow()
 * result.
 */
package com.didi.sdk.business.core.home.util

import com.didichuxing.apollo.sdk.Apollo

/**
 * 首页营销位曝光埋点开关（Apollo 配置）
 */
object HomeFeatureSwitch {
    const val TOGGLE_KEY = "hh_home_mkt_resource_track"

    @JvmStatic
    fun isEnabled(): Boolean = Apollo.getToggle(TOGGLE_KEY).allow()
}
