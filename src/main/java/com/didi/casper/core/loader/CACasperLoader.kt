/*
 * Resolves a card id to a template file: cache first, then the replaceable downloader, whose bytes
 * are then written into the disk cache. downloader and the cache can each be replaced or set to
 * null; without a downloader only cached cards load, and without a cache the downloaded bytes are
 * dropped and null is returned. The default downloader blocks its caller on a latch until the
 * network layer answers, which is why HhSelectorViewModel calls load on the IO dispatcher.
 */
package com.didi.casper.core.loader

import com.didi.casper.core.loader.cache.CACasperCache
import com.didi.sdk.business.api.ApiConfig
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didichuxing.foundation.rpc.annotation.ThreadType
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * 加载卡片模板：已缓存时直接返回缓存文件，否则交给下载器下载并写入缓存；都没有时为 null。
 */
object CACasperLoader {

    /** 按卡片 id 与参数下载模板内容；默认经网络层向应用接口地址 GET（在调用线程等待结果），失败时为 null */
    @Volatile
    var downloader: ((cardId: String, params: Map<String, Any?>) -> ByteArray?)? = { cardId, params ->
        val done = CountDownLatch(1)
        var bytes: ByteArray? = null
        NetRequestManager.getInstance().request(NetParam.Builder().setRequestType(NetRequestType.GET)
            .setThreadType(ThreadType.WORKER).setBaseUrl(ApiConfig.getInstance().baseUrl).setPath("casper/template")
            .addParam("card_id", cardId).addParams(params).build(), object : NetRequestCallback<ByteArray> {
            // Stores the body, which may be null, and releases the waiting thread.
            override fun onReceiveResponse(requestId: String?, response: ByteArray?) {
                bytes = response
                done.countDown()
            }

            // An error releases the latch with bytes still null, so the downloader returns null.
            override fun onReceiveError(requestId: String?, response: BaseNetResponse?) = done.countDown()
        })
        done.await()
        bytes
    }

    @JvmStatic
    fun load(cardId: String?, params: MutableMap<String, Any?>): File? {
        // A null or empty id returns null before the cache or network is touched.
        if (cardId.isNullOrEmpty()) return null
        val cache = CACasperCache.diskCache
        cache?.get(cardId)?.let { return it }
        val bytes = downloader?.invoke(cardId, params) ?: return null
        return cache?.put(cardId, bytes)
    }
}
