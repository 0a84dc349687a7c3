package com.didi.drn.exception.report

import com.didi.drn.render.container.DRNRenderContainer
import org.json.JSONObject

/**
 * 一次 JS 异常上报：异常、出错页面所在的容器（可能为空）与附加信息。
 */
class ExceptionReport(
    val exception: Throwable,
    val container: DRNRenderContainer?,
    val extras: JSONObject
)
