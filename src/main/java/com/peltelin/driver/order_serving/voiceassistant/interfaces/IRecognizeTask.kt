/*
 * Lifecycle contract for recognize tasks: initialize, release, and toggle callback delivery.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {
    // 初始化
    fun init(): IRecognizeTask
    // 释放
    fun release()
    // 设置需要回调
    fun setNeedCallback(needCallback: Boolean)
}
