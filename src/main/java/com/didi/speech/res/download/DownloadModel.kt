package com.didi.speech.res.download

/**
 * 一个待下载的语音资源：名称、地址、校验值与版本，由配置中的 JSON 列表解析而来。
 */
data class DownloadModel(
    val name: String? = null,
    val url: String? = null,
    val md5: String? = null,
    val version: Int = 0
)
