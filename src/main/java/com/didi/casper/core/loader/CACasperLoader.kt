package com.didi.casper.core.loader

import com.didi.casper.core.loader.cache.CACasperCache
import java.io.File

/**
 * 加载卡片模板：已缓存时直接返回缓存文件，否则交给下载器下载并写入缓存；都没有时为 null。
 */
object CACasperLoader {

    /** 按卡片 id 与参数下载模板内容 */
    @Volatile
    var downloader: ((cardId: String, params: Map<String, Any?>) -> ByteArray?)? = null

    @JvmStatic
    fun load(cardId: String?, params: MutableMap<String, Any?>): File? {
        if (cardId.isNullOrEmpty()) return null
        val cache = CACasperCache.diskCache
        cache?.get(cardId)?.let { return it }
        val bytes = downloader?.invoke(cardId, params) ?: return null
        return cache?.put(cardId, bytes)
    }
}
