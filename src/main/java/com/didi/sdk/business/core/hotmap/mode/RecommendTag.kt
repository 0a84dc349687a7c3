package com.didi.sdk.business.core.hotmap.mode

/**
 * 推荐标签的文案。
 */
data class RecommendTag(
    val text: String? = null
)
