/*
 * Preloads card templates on the IO dispatcher and reports how many loads produced a file.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CADownloadSource
import com.didi.casper.core.loader.CACasperLoader
import com.didi.casper.core.loader.cache.CACasperCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 卡片预加载：按请求模型逐个下载尚未缓存的卡片模板
 */
object HhSelectorViewModel {

    /**
     * 返回本次实际下载（或命中缓存）得到文件的卡片数
     */
    suspend fun downloadPreview(factory: () -> CACasperPreviewRequestModel): Int = withContext(Dispatchers.IO) {
        val model = factory()
        // Duplicates and cached ids are dropped first, and the rest load one after another; with
        // ids a, a and b where b is cached, only a is loaded, giving 1 or 0.
        model.cardIds.distinct()
            .filter { !CACasperCache.isCached(it) }
            .count { cardId ->
                CACasperLoader.load(cardId, model.params.toMutableMap().apply {
                    // The params are copied for each card, so adding download_source never alters
                    // the request model.
                    put("download_source", CADownloadSource.PreLoad.value)
                }) != null
            }
    }
}
