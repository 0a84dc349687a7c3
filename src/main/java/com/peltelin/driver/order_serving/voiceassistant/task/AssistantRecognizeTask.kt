package com.peltelin.driver.order_serving.voiceassistant.task

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask

/**
 * 语音助理唤醒任务：记录分发给它的唤醒请求；释放后不再接收请求
 */
class AssistantRecognizeTask(val callback: IAssistantRecognizeCallback) : IAssistantRecognizeTask {

    class RecognizeRequest(
        val timestamp: Long,
        val processId: String?,
        val priority: Int,
        val recognizeTime: Int,
        val robotId: Int,
        val recognitionList: List<String?>?
    )

    var initialized = false
        private set
    var released = false
        private set
    var needCallback = false
        private set
    val requests = mutableListOf<RecognizeRequest>()

    override fun init(): AssistantRecognizeTask {
        initialized = true
        released = false
        return this
    }

    override fun recognize(
        timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int,
        recognitionList: List<String?>?
    ) {
        if (!initialized || released) return
        requests.add(RecognizeRequest(timestamp, processId, priority, recognizeTime, robotId, recognitionList))
    }

    override fun release() {
        released = true
        requests.clear()
    }

    override fun setNeedCallback(needCallback: Boolean) {
        this.needCallback = needCallback
    }
}
