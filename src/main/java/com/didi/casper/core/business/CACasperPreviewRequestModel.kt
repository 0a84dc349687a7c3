package com.didi.casper.core.business

/**
 * 预加载卡片数据包的请求：要预加载的卡片 id 及公共参数
 */
class CACasperPreviewRequestModel(
    val cardIds: MutableList<String> = mutableListOf(),
    val params: MutableMap<String, Any?> = mutableMapOf()
)
