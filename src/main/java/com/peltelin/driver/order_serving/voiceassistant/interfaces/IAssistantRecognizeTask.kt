/*
 * Recognize task extended with a recognize call carrying timing, priority and recognition
 * parameters.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IAssistantRecognizeTask: IRecognizeTask {
    fun recognize(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?)
}
