/*
 * Singleton supplier that creates a new no-argument CACasperPreviewRequestModel on each call, for
 * the card preview download.
 */
package com.lorretro.libdynamic.casper.init

import com.didi.casper.core.business.CACasperPreviewRequestModel

/**
 * 预加载卡片数据包通用入参模型
 */
internal object CasperCardsPreviewModelFactory : (() -> CACasperPreviewRequestModel) {
    fun createPreviewRequestModel() =
        CACasperPreviewRequestModel()

    override fun invoke() = createPreviewRequestModel()
}
