package com.didi.sdk.business.core.hotmap.mode

/**
 * 卡片上的标签：文字与颜色（颜色为 "#RRGGBB" 形式，空时用默认色）。
 */
data class HotMapLabel(
    val text: String? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null
)
