package com.didi.speech.res.store

/**
 * 一种语音助手资源：类型、本地文件路径（未下载时为空串）与版本
 */
data class AssistantRes(val type: String, val path: String, val version: Int)
