/*
 * Lets page JavaScript report a page load to PreloadTask2.
 */
package com.didi.norvitra.business.preload

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import logging.HybridLog

/**
 * 预下载首屏页联动模块
 */
@Keep
class PreLoadRateModule {

    @JavascriptInterface
    fun onLoad(reason: String?, url: String?) {
        runCatching {
            HybridLog.log("[PreLoadBackground] , onLoad call ${reason}, ${url}")
            // A null url throws here and runCatching drops it, so nothing is forwarded.
            PreloadTask2.onPageLoad(url!!) //预下载正在进行
        }
    }


}
