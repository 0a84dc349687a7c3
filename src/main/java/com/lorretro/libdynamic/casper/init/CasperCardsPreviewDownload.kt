/*
 * Starts preloading card data packages through HhSelectorViewModel, using the shared preview
 * request factory.
 */
package com.lorretro.libdynamic.casper.init

import com.didi.casper.core.business.HhSelectorViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 卡片数据包预加载
 */
suspend fun CoroutineScope.casperCardsPreviewDownload() {
    HhSelectorViewModel.downloadPreview(CasperCardsPreviewModelFactory)
}
