package com.didiglobal.watermark.lifecycle

import android.app.Activity
import com.didi.sdk.business.api.AppContextService

/**
 * 当前位于前台的 Activity：最后一个 resume 过且未销毁的页面，取自 Application 注册的页面栈
 */
object TopActivityLifecycleManager {

    fun currentActivity(): Activity? = AppContextService.getInstance().lastActivity
}
