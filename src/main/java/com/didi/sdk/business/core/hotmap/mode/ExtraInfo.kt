package com.didi.sdk.business.core.hotmap.mode

/**
 * 卡片特征行：标题、高亮前后缀及颜色、图标与点击图标时的气泡文案。
 */
data class ExtraInfo(
    val title: String? = null,
    val highlightPrefix: String? = null,
    val highlightSuffix: String? = null,
    val highlightColor: String? = null,
    val iconUrl: String? = null,
    val bubbleText: String? = null
)
