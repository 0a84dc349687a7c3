/*
 * Preloads card resources concurrently through CACasperLoader and marks each request as a preload.
 * Any failure yields null instead of a list.
 */
package com.didi.casper.core.business

import com.didi.casper.core.business.model.CACasperCardModel
import com.didi.casper.core.business.model.CADownloadSource
import com.didi.casper.core.loader.CACasperLoader
import com.didi.casper.core.loader.cache.CACasperCache
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class CACasperPreviewManager {

    // Preloads offline cards that are not cached yet, one download per distinct name.
    private suspend fun downloadCards(cards: List<CACasperCardModel>): List<File?>? = runCatching {
        // If one load throws, the other loads are cancelled and runCatching turns the whole result
        // into null.
        withContext(Dispatchers.IO) {
            // toList starts every async before awaitAll, so downloads run in parallel, and results
            // keep the order of the filtered cards.
            cards.asSequence()
                .filter { card -> card.isOfflineCard && !CACasperCache.isCached(card.cardId ?: "") }
                .distinctBy { it.name }
                .map { card ->
                    async(Dispatchers.IO) {
                        CACasperLoader.load(card.cardId, mutableMapOf<String, Any?>().apply {
                            putAll(card.params)
                            // Put after the card params, so it overrides any download_source they
                            // carry.
                            put("download_source", CADownloadSource.PreLoad.value)
                        })
                    }
                }
                .toList()
                .awaitAll()
        }
    }.getOrNull()
}
