/*
 * A concurrent set of page urls: adding a url twice stores it once, and no method removes one.
 */
package com.didi.norvitra.business.preload

import java.util.concurrent.CopyOnWriteArraySet

/**
 * 首屏页预下载任务：记录已加载完成的页面，预下载据此联动
 */
object PreloadTask2 {

    private val loadedPages = CopyOnWriteArraySet<String>()

    @JvmStatic
    fun onPageLoad(url: String) {
        loadedPages.add(url)
    }

    @JvmStatic
    fun isPageLoaded(url: String): Boolean = loadedPages.contains(url)
}
