/*
 * Stateless entry point for voice assistant recognition: it builds recognize tasks around a
 * callback, forwards recognize, callback-flag and release calls to them, and exposes the default
 * audio source. Every task method here uses a safe call, so passing a null task makes the call a
 * silent no-op.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

/**
 * 语音助理帮助类
 */
object VoiceAssistantHelper {

    const val TAG: String = "VoiceAssistantHelper -> "

    /**
     * 分发唤醒任务
     */
    fun dispatchRecognize(
        task: IAssistantRecognizeTask?, timestamp: Long, processId: String?,
        priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?
    ) {
        // Arguments are passed through unchanged; no checks on priority, time or list happen here.
        task?.recognize(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    /**
     * 释放语音助理任务
     */
    fun releaseTask(task: IRecognizeTask?) {
        task?.release()
    }

    /**
     * 更新唤醒任务的回调需求
     */
    fun updateNeedCallback(task: IRecognizeTask?, needCallback: Boolean) {
        task?.setNeedCallback(needCallback)
    }

    /**
     * 获取音源信息
     */
    fun getVoiceDataSource() : IVoiceDataSource? {
        // Delegates to DefaultAudioSource; the result may be null, so callers must check it.
        val dataSource: IVoiceDataSource? = DefaultAudioSource.getVoiceDataSource()

        return dataSource
    }

    /**
     * 创建唤醒任务
     */
    fun createRecognizeTask(callback: IAssistantRecognizeCallback) : IAssistantRecognizeTask {
        // init() runs before the task is returned, so callers always receive an initialized task.
        val task: IAssistantRecognizeTask = AssistantRecognizeTask(callback).init()

        return task
    }
}
