/*
 * Process-wide flags for the watermark on screen: whether it is showing, and which response it
 * came from. The two are set together and cleared together.
 */
package com.didiglobal.watermark.view

import com.didiglobal.watermark.model.WatermarkResponse

/**
 * 水印视图状态：是否正在显示水印，以及当前显示的水印响应
 */
object WatermarkViewManager {

    @Volatile
    var isWatermarkShowing: Boolean = false
        /**
         * Only onWatermarkShown and onWatermarkHidden change it.
         */
        private set

    @Volatile
    private var response: WatermarkResponse? = null

    /** 显示水印时记录对应响应；隐藏时清空 */
    fun onWatermarkShown(response: WatermarkResponse?) {
        this.response = response
        isWatermarkShowing = true
    }

    fun onWatermarkHidden() {
        isWatermarkShowing = false
        response = null
    }

    fun currentResponse(): WatermarkResponse? = response
}
