package app.watermark.manager

import android.app.Activity

/**
 * 水印管理：持有当前水印配置（请求地址、截屏埋点采样率、页面标识），未初始化时为 null
 */
object WatermarkManager {

    /**
     * 水印配置
     */
    open class WatermarkConfig(
        /** 水印图片的请求地址，请求时固定使用它 */
        val url: String? = null,
        /** 截屏埋点采样率，(0,1) 之间才采样 */
        val samplingRate: Float? = null
    ) {
        /** 页面标识，默认取 Activity 类名 */
        open fun pageId(activity: Activity): String? = activity.javaClass.name
    }

    @Volatile
    var config: WatermarkConfig? = null

    /** 是否要求显示水印 */
    @Volatile
    var isShow: Boolean = false
        private set

    fun init(config: WatermarkConfig) {
        this.config = config
    }

    /** 显示或隐藏水印 */
    fun config(isShow: Boolean) {
        this.isShow = isShow
        if (isShow) {
            refresh()
        } else {
            com.didiglobal.watermark.view.WatermarkViewManager.onWatermarkHidden()
        }
    }

    /** 按当前配置重新显示水印（要求隐藏时不显示） */
    fun refresh() {
        if (isShow && config != null) {
            val view = com.didiglobal.watermark.view.WatermarkViewManager
            view.onWatermarkShown(view.currentResponse())
        }
    }
}
