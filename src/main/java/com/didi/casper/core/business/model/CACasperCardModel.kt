package com.didi.casper.core.business.model

import android.view.View

/**
 * 一张 Casper 卡片：卡片 id、模板 id 与名称、是否离线卡片、渲染参数及渲染出的视图。
 */
class CACasperCardModel(
    var id: String? = null,
    var cardId: String? = null,
    var name: String? = null,
    var isOfflineCard: Boolean = false,
    var params: Map<String, Any?> = emptyMap(),
    var view: View? = null
)
